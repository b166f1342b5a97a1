package com.pelrora.sercurity.internet.netcut.ui.view.guide;

import android.animation.ValueAnimator;

/**
 * Feeds the ripple animation's value to the view and redraws it.
 */
class GuideRippleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final RippleImageView view;

    GuideRippleUpdateListener(RippleImageView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.progress = (Float) animation.getAnimatedValue();
        view.invalidate();
    }
}
