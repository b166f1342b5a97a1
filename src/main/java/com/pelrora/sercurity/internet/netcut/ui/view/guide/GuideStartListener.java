package com.pelrora.sercurity.internet.netcut.ui.view.guide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class GuideStartListener extends AnimatorListenerAdapter {
    final PermissionGuideViewL guide;
    private boolean cancelled;

    GuideStartListener(PermissionGuideViewL guide) {
        this.guide = guide;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Restarting here makes the guide loop each time the scroll part finishes fading in. A
        // fade-in cancelled by stopGuide does not restart it.
        if (!cancelled) {
            guide.startGuide();
        }
    }
}
