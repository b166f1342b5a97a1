package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * Leaves its view visible and clears the animation when the animation ends.
 */
class WifiCheckViewAnimListener implements Animation.AnimationListener {
    final WifiCheckResultActivity activity;
    final View view;

    WifiCheckViewAnimListener(WifiCheckResultActivity owner, View view) {
        this.activity = owner;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.view.setVisibility(View.VISIBLE);
        // Clearing after setting visibility keeps the view in its final state rather than snapping
        // back.
        this.view.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
