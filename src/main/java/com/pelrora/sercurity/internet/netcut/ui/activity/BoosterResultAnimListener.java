package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows the boost animation view while it plays, then hands over to showResult when it ends.
 */
class BoosterResultAnimListener implements Animation.AnimationListener {
    final BoosterActivity activity;

    BoosterResultAnimListener(BoosterActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.activity.boostAnimView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The animation is cleared before showResult so the view does not keep its animated
        // transform.
        this.activity.boostAnimView.clearAnimation();
        this.activity.showResult();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
