/*
 * Rx predicate that returns true only for non-null ImageViews, so null views drop out of the
 * stream it filters.
 */
package com.pelrora.sercurity.internet.netcut.ui.view;

import android.widget.ImageView;

import rx.functions.Func1;

class NonNullViewFilter implements Func1<ImageView, Boolean> {

    final EmojiRainLayout layout;

    NonNullViewFilter(EmojiRainLayout layout) {
        this.layout = layout;
    }

    public Boolean call(ImageView imageView) {
        return imageView != null;
    }

}
