/*
 * Moves setPartIndicator sideways by the animated fraction of the way from its resting window x to
 * a spot centred on the switch's visibleRect, then starts the press set once.
 */
package com.pelrora.sercurity.internet.netcut.ui.view.guide;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Rect;

/**
 * Slides the set-part indicator onto the switch, then starts the press on it.
 */
class GuideSlideUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final PermissionGuideViewL guide;
    final AnimatorSet indicatorAnimatorSet;
    private boolean pressed;

    GuideSlideUpdateListener(PermissionGuideViewL guide, AnimatorSet indicatorAnimatorSet) {
        this.guide = guide;
        this.indicatorAnimatorSet = indicatorAnimatorSet;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        Rect target = guide.switchButton.visibleRect;
        // A null rect skips the move, but the press still starts at the end.
        if (target != null) {
            int[] location = new int[2];
            guide.setPartIndicator.getLocationInWindow(location);
            // Subtracting the current translation gives the resting x, so each update scales from
            // the same start and the moves do not add up.
            float startX = location[0] - guide.setPartIndicator.getTranslationX();
            float endX = target.centerX() - guide.setPartIndicator.getWidth() / 2f;
            guide.setPartIndicator.setTranslationX((endX - startX) * fraction);
        }
        // pressed keeps a repeated final update from starting the set twice.
        if (fraction >= 1f && !pressed) {
            pressed = true;
            indicatorAnimatorSet.start();
        }
    }
}
