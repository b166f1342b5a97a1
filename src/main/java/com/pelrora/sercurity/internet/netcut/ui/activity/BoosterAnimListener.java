package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pelrora.sercurity.internet.netcut.R;

/**
 * After the header animation ends, slides the result title, description and button up together.
 */
class BoosterAnimListener implements Animation.AnimationListener {
    final BoosterActivity activity;

    BoosterAnimListener(BoosterActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.resultHeader.setVisibility(View.VISIBLE);
        this.activity.resultHeader.clearAnimation();
        Animation up = AnimationUtils.loadAnimation(this.activity, R.anim.booster_anim_up);
        // The shared animation's listener gets one end callback per view, so its end work can run
        // more than once.
        up.setAnimationListener(new BoosterFadeListener(this));
        this.activity.resultTitle.startAnimation(up);
        this.activity.resultDesc.startAnimation(up);
        this.activity.resultButton.startAnimation(up);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
