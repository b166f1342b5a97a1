package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * When the second animation ends, shows the suggestion layout.
 */
class WifiCheckSecondAnimListener implements Animation.AnimationListener {
    final WifiCheckResultActivity.AnimHolder owner;

    WifiCheckSecondAnimListener(WifiCheckResultActivity.AnimHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.owner.activity.suggestionLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
