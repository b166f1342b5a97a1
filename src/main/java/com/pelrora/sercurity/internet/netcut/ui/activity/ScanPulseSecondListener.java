/*
 * This is the middle link in a loop of three listeners that move a highlight across the scan
 * activity's pulse1, pulse2 and pulse3. Each link receives the animation to run next and starts it
 * on the following dot when its own animation ends. Every start increments the shared stepCount,
 * which the third link checks to stop the loop.
 */
package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.view.animation.Animation;

import com.pelrora.sercurity.internet.netcut.R;

/**
 * Second step of the pulse. It highlights pulse2 and then passes the next animation on to
 * pulse3.
 */
class ScanPulseSecondListener implements Animation.AnimationListener {
    final BoosterScanActivity activity;
    final Animation nextAnimation;

    ScanPulseSecondListener(BoosterScanActivity boosterScanActivity, Animation nextAnimation) {
        activity = boosterScanActivity;
        this.nextAnimation = nextAnimation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Exactly one dot shows the highlighted point at a time, so the other two are reset to the
        // bottom image.
        activity.pulse2.setImageResource(R.drawable.booster_scan_point);
        activity.pulse1.setImageResource(R.drawable.booster_scan_bottom_point);
        activity.pulse3.setImageResource(R.drawable.booster_scan_bottom_point);
        activity.stepCount++;
    }

    /**
     * Which animation pulse3 runs is decided by whoever built this listener. This class only
     * forwards it.
     */
    public void onAnimationEnd(Animation animation) {
        activity.pulse3.startAnimation(this.nextAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}
}
