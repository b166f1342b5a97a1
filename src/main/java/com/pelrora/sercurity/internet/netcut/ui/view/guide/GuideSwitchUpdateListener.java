package com.pelrora.sercurity.internet.netcut.ui.view.guide;

import android.animation.ValueAnimator;

/**
 * Moves the thumb from the left end to the right end of the switch and drives its ripple.
 */
class GuideSwitchUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final SwitchButton button;

    GuideSwitchUpdateListener(SwitchButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        button.progress = (Float) animation.getAnimatedValue();
        button.circleOffset = (int) (button.progress * (button.getMeasuredWidth() - 2 * button.circleRadius));
        button.invalidate();
    }
}
