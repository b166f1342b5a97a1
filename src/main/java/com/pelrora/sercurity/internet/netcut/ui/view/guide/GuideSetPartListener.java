/*
 * When the set part starts fading in, makes it visible and posts a task that starts its pulse 500
 * ms later, unless stopGuide runs first.
 */
package com.pelrora.sercurity.internet.netcut.ui.view.guide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class GuideSetPartListener extends AnimatorListenerAdapter {
    final PermissionGuideViewL guide;
    GuideSetPartListener(PermissionGuideViewL guide) {
        this.guide = guide;
    }

    public void onAnimationStart(Animator animation) {
        guide.setPart.setVisibility(View.VISIBLE);
        guide.postDelayed(new IndicatorStartTask( this), 500);
    }
}
