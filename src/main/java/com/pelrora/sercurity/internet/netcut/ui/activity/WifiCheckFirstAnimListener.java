/*
 * End listener for the first Wi-Fi check result animation, reaching the activity through its
 * AnimHolder; the result title and description become visible only once that animation finishes.
 */
package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.view.animation.Animation;

class WifiCheckFirstAnimListener implements Animation.AnimationListener {
    final WifiCheckResultActivity.AnimHolder owner;

    WifiCheckFirstAnimListener(WifiCheckResultActivity.AnimHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.owner.activity.resultTitle.setVisibility(0);
        this.owner.activity.resultDesc.setVisibility(0);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
