/*
 * Per-frame update listener for the ad container's vertical scale animator; each frame callback
 * takes no action.
 */
package com.pelrora.sercurity.internet.netcut.ui.home;

import android.animation.ValueAnimator;

class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final HomeFragment owner;

    ScaleUpdateListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }
}
