package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * After the intro hides, it is set to GONE and the meter layout is shown in its place.
 */
class SpeedTestHideListener extends AnimatorListenerAdapter {
    final NBSpeedTestActivity activity;

    SpeedTestHideListener(NBSpeedTestActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.activity.introLayout.setVisibility(View.GONE);
        this.activity.showMeterLayout();
    }
}
