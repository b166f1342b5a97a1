/*
 * Follows one item's remove animation for AppItemAnimator. It reports the start; at the end, it
 * resets the view, reports the finish, drops the holder from the running removals and asks the
 * animator to check whether all work is done.
 */
package com.pelrora.sercurity.internet.netcut.model.app;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class RemoveAnimatorListener extends AppItemAnimator.VpaListenerAdapter {
    final AppItemAnimator animator;
    final RecyclerView.ViewHolder holder;
    final ViewPropertyAnimatorCompat animatorCompat;

    RemoveAnimatorListener(AppItemAnimator animator, RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animatorCompat) {
        this.animator = animator;
        this.holder = holder;
        this.animatorCompat = animatorCompat;
    }

    @Override
    public void onAnimationStart(View view) {
        this.animator.dispatchRemoveStarting(this.holder);
    }

    @Override
    public void onAnimationEnd(View view) {
        this.animatorCompat.setListener(null);
        // Resetting alpha and X translation returns the view to its resting state, since
        // RecyclerView may recycle the holder and show it again for another item.
        ViewCompat.setAlpha(view, 1.0F);
        ViewCompat.setTranslationX(view, 0.0F);
        this.animator.dispatchRemoveFinished(this.holder);
        this.animator.removeAnimations.remove(this.holder);
        this.animator.dispatchFinishedWhenDone();
    }
}
