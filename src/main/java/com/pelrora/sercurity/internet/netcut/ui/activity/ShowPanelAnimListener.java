/*
 * Listens to the result panel's animation and, when it ends, makes the result activity's speedView
 * visible. It holds the ResultViews holder rather than the activity and reaches speedView through
 * that holder's activity field.
 */
package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows the speed gain only after the panel animation has finished.
 */
class ShowPanelAnimListener implements Animation.AnimationListener {
    final BoosterResultActivity.ResultViews views;

    ShowPanelAnimListener(BoosterResultActivity.ResultViews resultViews) {
        views = resultViews;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        views.activity.speedView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
