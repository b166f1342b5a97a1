/*
 * Switches the home screen's pictures around the ad container's scale animation. At the start it
 * hides the side and centre pictures through updateNetworkIcon and shows the container; at the end
 * it hides the centre image again.
 */
package com.pelrora.sercurity.internet.netcut.ui.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ScaleAnimatorListener extends AnimatorListenerAdapter {

    final HomeFragment owner;

    ScaleAnimatorListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        owner.updateNetworkIcon();
        owner.adContainer.setVisibility(View.VISIBLE);

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        owner.centerImage.setVisibility(View.GONE);
    }
}
