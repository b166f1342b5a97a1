/*
 * Cleans up after the scan's closing pulse animation and moves the scan on. When the animation
 * ends, it stops and hides every view in pulseViews and both final pulse views. It then sends
 * message 4 to the activity's handler, which continues the scan flow.
 */
package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.view.View;
import android.view.animation.Animation;

class ScanFinishAnimListener implements Animation.AnimationListener {
    final  BoosterScanActivity activity;

    ScanFinishAnimListener(BoosterScanActivity boosterScanActivity) {
        activity = boosterScanActivity;
    }

    @Override
    public void onAnimationStart(Animation animation) {}

    public void onAnimationEnd(Animation animation) {
        for (int i = 0; i < activity.pulseViews.size(); i++) {
            activity.pulseViews.get(i).clearAnimation();
            activity.pulseViews.get(i).setVisibility(View.GONE);
        }
        activity.finalPulse1.clearAnimation();
        activity.finalPulse2.clearAnimation();
        activity.finalPulse1.setVisibility(View.GONE);
        activity.finalPulse2.setVisibility(View.GONE);
        // The message goes out only after all pulse views are hidden. Whatever the handler does
        // next therefore starts with no pulse left on screen.
        activity.handler.sendEmptyMessage(4);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}
}
