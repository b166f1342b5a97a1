/*
 * Raw Rx mapper that ignores its input and, for each item, returns an ImageView taken from the
 * layout's view pool.
 */
package com.pelrora.sercurity.internet.netcut.ui.view;

import android.widget.ImageView;

import rx.functions.Func1;

class PooledViewFactory
        implements Func1 {
    PooledViewFactory(EmojiRainLayout layout) {
        this.layout = layout;
    }

    final EmojiRainLayout layout;

    public Object call(Object o) {
        return acquireView(o);
    }

    public ImageView acquireView(Object index) {
        return this.layout.viewPool.acquire();

    }


}
