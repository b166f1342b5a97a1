package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Runs at the end of each meter stage animation and decides whether to show results or continue.
 */
class SpeedTestStageEndListener extends AnimatorListenerAdapter {
    final NBSpeedTestActivity activity;

    SpeedTestStageEndListener(NBSpeedTestActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Step 1 is the last stage: the meter is hidden and results shown, and no message is sent.
        if (this.activity.testStep == 1) {
            this.activity.meterLayout.setVisibility(View.GONE);
            this.activity.showTestResult();
            return;
        }
        // Any other step asks the handler, via message 1001, to go on to the next stage.
        this.activity.handler.sendEmptyMessage(1001);
    }
}
