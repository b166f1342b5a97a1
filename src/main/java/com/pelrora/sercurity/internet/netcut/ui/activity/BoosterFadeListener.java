package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pelrora.sercurity.internet.netcut.R;

/**
 * Fades the background in as the slide-up starts, then fixes all result views visible and signals
 * that the result is shown.
 */
class BoosterFadeListener implements Animation.AnimationListener {
    final BoosterAnimListener parent;

    BoosterFadeListener(BoosterAnimListener owner) {
        this.parent = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The fade starts with the slide-up so the background and the text appear together.
        this.parent.activity.resultBackground.startAnimation(AnimationUtils.loadAnimation(this.parent.activity, R.anim.booster_anim_fade));
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.parent.activity.resultBackground.setVisibility(View.VISIBLE);
        this.parent.activity.resultTitle.setVisibility(View.VISIBLE);
        this.parent.activity.resultDesc.setVisibility(View.VISIBLE);
        this.parent.activity.resultButton.setVisibility(View.VISIBLE);
        this.parent.activity.resultTitle.clearAnimation();
        this.parent.activity.resultDesc.clearAnimation();
        this.parent.activity.resultButton.clearAnimation();
        this.parent.activity.resultBackground.clearAnimation();
        // onResultShown runs after all views are visible; with the shared animation it may be
        // called for each view.
        this.parent.activity.onResultShown();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
