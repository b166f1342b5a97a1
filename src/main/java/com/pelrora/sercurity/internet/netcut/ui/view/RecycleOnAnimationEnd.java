/*
 * Animation listener bound to one ImageView that returns the view to the layout's view pool when
 * its animation ends, so a later acquire can reuse it; animation start and repeat are ignored.
 */
package com.pelrora.sercurity.internet.netcut.ui.view;

import android.view.animation.Animation;
import android.widget.ImageView;

class RecycleOnAnimationEnd
        implements Animation.AnimationListener {
    final EmojiRainLayout layout;
    final ImageView view;

    RecycleOnAnimationEnd(EmojiRainLayout layout, ImageView view) {
        this.layout = layout;
        this.view = view;
    }

    public void onAnimationStart(Animation animation) {

    }

    public void onAnimationEnd(Animation animation) {
        this.layout.viewPool.release(view);

    }

    public void onAnimationRepeat(Animation animation) {

    }
}
