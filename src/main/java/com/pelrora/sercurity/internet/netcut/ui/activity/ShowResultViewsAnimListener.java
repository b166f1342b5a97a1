/*
 * When the attached animation ends, makes the result screen's contentView and actionView visible
 * together, reaching BoosterResultActivity through the ResultViews holder it was built with.
 */
package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.view.View;
import android.view.animation.Animation;

class ShowResultViewsAnimListener implements Animation.AnimationListener {
    final BoosterResultActivity.ResultViews views;

    ShowResultViewsAnimListener(BoosterResultActivity.ResultViews resultViews) {
        views = resultViews;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        views.activity.contentView.setVisibility(View.VISIBLE);
        views.activity.actionView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
