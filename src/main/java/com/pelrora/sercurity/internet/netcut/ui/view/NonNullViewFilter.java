package com.pelrora.sercurity.internet.netcut.ui.view;

import android.widget.ImageView;

import d.c.d_2;

class NonNullViewFilter implements d_2<ImageView, Boolean> {

    final EmojiRainLayout layout;

    NonNullViewFilter(EmojiRainLayout layout) {
        this.layout = layout;
    }

    public Boolean a(ImageView imageView) {
        return imageView != null;
    }

}
