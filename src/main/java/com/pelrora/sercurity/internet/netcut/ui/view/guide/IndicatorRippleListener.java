/*
 * When the indicator's press animation starts, makes the indicator fully visible and starts a
 * ripple centred on its hit rectangle, with an initial radius of half its width.
 */
package com.pelrora.sercurity.internet.netcut.ui.view.guide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Rect;

class IndicatorRippleListener extends AnimatorListenerAdapter {
    final PermissionGuideViewL guide;

    IndicatorRippleListener(PermissionGuideViewL guide) {
        this.guide = guide;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        guide.indicatorView.setAlpha(1f);
        Rect rect = new Rect();

        guide.indicatorView.getHitRect(rect);

        // For a hit rect of (100,200)-(160,260), the ripple centre is (130,230) and its starting
        // radius is 30.
        guide.rippleView.startRipple((rect.left + rect.right) / 2,
                (rect.top + rect.bottom) / 2, (rect.right - rect.left) / 2);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }
}
