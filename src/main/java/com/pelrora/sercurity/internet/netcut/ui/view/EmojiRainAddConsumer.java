/*
 * Rx action that hands each ImageView it receives to the layout's startDropAnimation, which starts
 * that view's fall.
 */
package com.pelrora.sercurity.internet.netcut.ui.view;

import android.widget.ImageView;

import rx.functions.Action1;

class EmojiRainAddConsumer
        implements Action1<ImageView> {

    final EmojiRainLayout layout;

    EmojiRainAddConsumer(EmojiRainLayout layout) {
        this.layout = layout;
    }

    public void call(ImageView imageView) {
        this.layout.startDropAnimation(imageView);
    }

}
