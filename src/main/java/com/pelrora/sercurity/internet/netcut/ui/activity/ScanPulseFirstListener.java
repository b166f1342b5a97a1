package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.view.animation.Animation;

import com.pelrora.sercurity.internet.netcut.R;

/**
 * First step of the three-dot scan pulse. It highlights pulse1, dims the others, and hands the
 * next animation to pulse2 when it ends.
 */
class ScanPulseFirstListener implements Animation.AnimationListener {
    final BoosterScanActivity activity;
    final Animation nextAnimation;

    ScanPulseFirstListener(BoosterScanActivity boosterScanActivity, Animation nextAnimation) {
        activity = boosterScanActivity;
        this.nextAnimation = nextAnimation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.pulse1.setImageResource(R.drawable.booster_scan_point);
        activity.pulse2.setImageResource(R.drawable.booster_scan_bottom_point);
        activity.pulse3.setImageResource(R.drawable.booster_scan_bottom_point);
        // Each step adds one to stepCount; the third listener stops the cycle at 6.
        activity.stepCount++;
    }

    public void onAnimationEnd(Animation animation) {
        activity.pulse2.startAnimation(this.nextAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}
}
