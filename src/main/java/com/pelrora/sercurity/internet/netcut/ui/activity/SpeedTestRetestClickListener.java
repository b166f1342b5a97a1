package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Fades the result out; SpeedTestResetListener then brings the meter back and runs the test again.
 */
class SpeedTestRetestClickListener implements View.OnClickListener {
    final NBSpeedTestActivity activity;

    SpeedTestRetestClickListener(NBSpeedTestActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        ObjectAnimator hide = ObjectAnimator.ofFloat(this.activity.resultLayout, "alpha", 1f, 0f);
        hide.setDuration(300);
        hide.addListener(new SpeedTestResetListener(this.activity));
        hide.start();
    }
}
