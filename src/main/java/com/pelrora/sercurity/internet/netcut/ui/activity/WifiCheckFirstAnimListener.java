package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * When the first animation ends, shows the result title and description.
 */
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
        this.owner.activity.resultTitle.setVisibility(View.VISIBLE);
        this.owner.activity.resultDesc.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
