package com.pelrora.sercurity.internet.netcut.ui.view.guide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When the press on the scroll part ends, the guide moves on to the set part. A cancelled press
 * (stopGuide) does not move on.
 */
class GuideHideListener extends AnimatorListenerAdapter {
    final PermissionGuideViewL guide;
    private boolean cancelled;

    GuideHideListener(PermissionGuideViewL guide) {
        this.guide = guide;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            guide.playAnimation(false);
        }
    }
}
