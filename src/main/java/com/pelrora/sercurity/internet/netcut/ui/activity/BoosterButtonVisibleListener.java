/*
 * Completes the boost button's two-step entrance. When the fade ends, it reaches BoosterActivity
 * through the fade-in listener that created it, sets the button visible and detaches the finished
 * animation.
 */
package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.view.View;
import android.view.animation.Animation;

class BoosterButtonVisibleListener implements Animation.AnimationListener {
    final BoosterButtonFadeInListener parent;

    BoosterButtonVisibleListener(BoosterButtonFadeInListener buttonFadeInListener) {
        parent = buttonFadeInListener;
    }

    @Override
    public void onAnimationStart(Animation animation) {}

    public void onAnimationEnd(Animation animation) {
        // Visibility is set before the animation is cleared, so the button stays shown once the
        // animation is gone.
        parent.activity.boostButton.setVisibility(View.VISIBLE);
        parent.activity.boostButton.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}
}
