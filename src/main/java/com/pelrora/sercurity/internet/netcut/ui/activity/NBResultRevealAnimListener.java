package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.view.View;
import android.view.animation.Animation;

import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.utils.BoosterUtils;

/**
 * Makes a view visible as its reveal animation starts and, for the ad button, starts the highlight
 * effects when it ends.
 */
class NBResultRevealAnimListener implements Animation.AnimationListener {
    final NBResultActivity activity;
    final View view;

    NBResultRevealAnimListener(NBResultActivity owner, View view) {
        this.activity = owner;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Visibility is set at the start so the view is drawn while it animates in rather than
        // after.
        this.view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Only the ad button view gets the highlight effects; other revealed views end with no
        // extra step.
        if (this.view.getId() == R.id.rl_ad_button) {
            // The ad highlight uses mode 1 and the button highlight mode 2 of animateView.
            BoosterUtils.animateView(this.activity.adHighlightView, 1);
            BoosterUtils.animateView(this.activity.buttonHighlightView, 2);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
