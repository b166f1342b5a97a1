/*
 * When the attached animation ends, stops the scan ring's animation and removes the ring from the
 * layout with GONE, then sends message 5 to BoosterScanActivity's handler.
 */
package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.view.View;
import android.view.animation.Animation;

class ScanHideAnimListener implements Animation.AnimationListener {
    final BoosterScanActivity activity;

    ScanHideAnimListener(BoosterScanActivity boosterScanActivity) {
        activity = boosterScanActivity;
    }

    @Override
    public void onAnimationStart(Animation animation) {}

    public void onAnimationEnd(Animation animation) {
        activity.scanRing.clearAnimation();
        activity.scanRing.setVisibility(View.GONE);
        activity.handler.sendEmptyMessage(5);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}
}
