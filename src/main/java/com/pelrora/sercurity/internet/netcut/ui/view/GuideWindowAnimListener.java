package com.pelrora.sercurity.internet.netcut.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Ends the collapse animation by swapping the overlay for the floating button. permitWindow must
 * be set before collapse() runs.
 */
class GuideWindowAnimListener extends AnimatorListenerAdapter {
    final PermissionGuideWindow window;

    GuideWindowAnimListener(PermissionGuideWindow window) {
        this.window = window;
    }

    public void onAnimationEnd(Animator animation) {
        window.permitWindow.showFab();
    }
}
