package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pelrora.sercurity.internet.netcut.R;

/**
 * When the boost icon animation ends, the icon is left visible and the remaining result views
 * slide up.
 */
class SignalBoostAnimListener implements Animation.AnimationListener {
    final SignalBoostResultActivity activity;

    SignalBoostAnimListener(SignalBoostResultActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The animation is cleared before setting visibility so the icon stays in its final, fully
        // shown state.
        this.activity.boostIconView.clearAnimation();
        this.activity.boostIconView.setVisibility(View.VISIBLE);
        Animation appearAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.booster_anim_up);
        // One animation object is shared by all five views, so its end listener sees each view's
        // end and reruns the reveal.
        appearAnimation.setAnimationListener(new SignalBoostAnimEndListener(this));
        this.activity.titleView.startAnimation(appearAnimation);
        this.activity.summaryView.startAnimation(appearAnimation);
        this.activity.cardView.startAnimation(appearAnimation);
        this.activity.actionView.startAnimation(appearAnimation);
        // All five views start together on the same animation instance and so move in step.
        this.activity.bottomView.startAnimation(appearAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
