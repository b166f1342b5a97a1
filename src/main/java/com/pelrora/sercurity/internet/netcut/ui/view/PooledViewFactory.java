package com.pelrora.sercurity.internet.netcut.ui.view;

import android.widget.ImageView;

import d.c.d_2;

class PooledViewFactory
        implements d_2 {
    PooledViewFactory(EmojiRainLayout layout) {
        this.layout = layout;
    }

    final EmojiRainLayout layout;

    public Object a(Object o) {
        return acquireView(o);
    }

    public ImageView acquireView(Object layout) {
        return (ImageView) this.layout.viewPool.acquire();

    }


}
