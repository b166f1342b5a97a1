package com.pelrora.sercurity.internet.netcut.ui.view;

import android.widget.ImageView;

import d.c.b_2;

class EmojiRainAddConsumer
        implements b_2<ImageView> {

    final EmojiRainLayout layout;

    EmojiRainAddConsumer(EmojiRainLayout layout) {
        this.layout = layout;
    }

    public void a(ImageView imageView) {
        this.layout.startDropAnimation(imageView);
    }

}
