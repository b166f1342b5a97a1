/*
 * This is the last link of the three-dot pulse loop. It highlights pulse3 and counts its step.
 * When the step count has not yet reached its stopping value, it restarts the loop by starting the
 * given animation on pulse1.
 */
package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.view.animation.Animation;

import com.pelrora.sercurity.internet.netcut.R;

class ScanPulseThirdListener implements Animation.AnimationListener {
    final BoosterScanActivity activity;
    final Animation nextAnimation;

    ScanPulseThirdListener(BoosterScanActivity boosterScanActivity, Animation nextAnimation) {
        activity = boosterScanActivity;
        this.nextAnimation = nextAnimation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.stepCount++;
        activity.pulse3.setImageResource(R.drawable.booster_scan_point);
        activity.pulse2.setImageResource(R.drawable.booster_scan_bottom_point);
        activity.pulse1.setImageResource(R.drawable.booster_scan_bottom_point);
    }

    public void onAnimationEnd(Animation animation) {
        // The loop ends only when stepCount equals exactly 6. Each dot's start adds one, so a
        // count starting at zero stops after two full passes over the three dots.
        if (activity.stepCount != 6) {
            activity.pulse1.startAnimation(this.nextAnimation);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}
}
