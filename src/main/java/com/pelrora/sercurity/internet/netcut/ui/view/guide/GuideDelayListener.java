package com.pelrora.sercurity.internet.netcut.ui.view.guide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When the press on the set part ends, the switch turns on; a second later the guide goes back to
 * the scroll part. A cancelled press (stopGuide) does neither.
 */
class GuideDelayListener extends AnimatorListenerAdapter {
    final PermissionGuideViewL guide;
    boolean cancelled;

    GuideDelayListener(PermissionGuideViewL guide) {
        this.guide = guide;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            guide.switchButton.animateOn();
            guide.postDelayed(new GuideLoopTask(this), 1000);
        }
    }
}
