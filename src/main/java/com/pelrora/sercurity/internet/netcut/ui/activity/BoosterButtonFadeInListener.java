/*
 * Chains a second animation onto the boost button. When the first animation ends, it loads
 * booster_anim_fade, attaches a BoosterButtonVisibleListener and starts the fade on boostButton.
 */
package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pelrora.sercurity.internet.netcut.R;

class BoosterButtonFadeInListener implements Animation.AnimationListener {
    final BoosterActivity activity;

    BoosterButtonFadeInListener(BoosterActivity boosterActivity) {
        activity = boosterActivity;
    }

    @Override
    public void onAnimationStart(Animation animation) {}

    public void onAnimationEnd(Animation animation) {
        Animation visibleAnim = AnimationUtils.loadAnimation(activity, R.anim.booster_anim_fade);
        // The new listener gets this instance rather than the activity and reaches boostButton
        // through this listener's activity field.
        visibleAnim.setAnimationListener(new BoosterButtonVisibleListener(this));
        activity.boostButton.startAnimation(visibleAnim);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}
}
