package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.view.View;
import android.view.animation.Animation;

import com.pelrora.sercurity.internet.netcut.utils.BoosterUtils;

/**
 * Runs at the end of the shared slide-up animation; it fixes all five views visible and starts the
 * highlight.
 */
class SignalBoostAnimEndListener implements Animation.AnimationListener {
    final SignalBoostAnimListener parent;

    SignalBoostAnimEndListener(SignalBoostAnimListener owner) {
        this.parent = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Views are made visible before their animations are cleared so none blinks out between
        // the two steps.
        this.parent.activity.titleView.setVisibility(View.VISIBLE);
        this.parent.activity.summaryView.setVisibility(View.VISIBLE);
        this.parent.activity.cardView.setVisibility(View.VISIBLE);
        this.parent.activity.actionView.setVisibility(View.VISIBLE);
        this.parent.activity.bottomView.setVisibility(View.VISIBLE);
        // animateView is called on each end callback, so a shared animation can fire it more than
        // once.
        BoosterUtils.animateView(this.parent.activity.highlightView, 1);
        this.parent.activity.titleView.clearAnimation();
        this.parent.activity.summaryView.clearAnimation();
        this.parent.activity.cardView.clearAnimation();
        this.parent.activity.actionView.clearAnimation();
        this.parent.activity.bottomView.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
