/*
 * Makes a view appear once its fade-in animation has played. At the end of the animation the view
 * is set to VISIBLE, so it stays shown afterward. The animation is then detached from the view.
 */
package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.view.View;
import android.view.animation.Animation;

class ResultViewFadeInListener implements Animation.AnimationListener {
    final BoosterResultActivity activity;
    final View view;

    ResultViewFadeInListener(BoosterResultActivity boosterResultActivity, View view) {
        activity = boosterResultActivity;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {}

    public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.VISIBLE);
        view.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}
}
