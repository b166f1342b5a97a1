package com.pelrora.sercurity.internet.netcut.ui.view.guide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class GuideStartListener extends AnimatorListenerAdapter {
    final PermissionGuideViewL guide;

    GuideStartListener(PermissionGuideViewL guide) {
        this.guide = guide;
    }

    @Override
    public void onAnimationEnd(Animator arg0) {
        // Restarting here makes the guide loop each time the scroll part finishes fading in.
        guide.startGuide();
    }
}
