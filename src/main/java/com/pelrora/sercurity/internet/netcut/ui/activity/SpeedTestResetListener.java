package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * When the reset animation ends, the meter is shown again, reset to step 0 and the test restarted.
 */
class SpeedTestResetListener extends AnimatorListenerAdapter {
    final NBSpeedTestActivity activity;

    SpeedTestResetListener(NBSpeedTestActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.activity.meterLayout.setVisibility(View.VISIBLE);
        this.activity.resetMeter();
        // testStep must be back at 0 before startTest so the stage listener does not take the
        // result branch early.
        this.activity.testStep = 0;
        this.activity.startTest();
    }
}
