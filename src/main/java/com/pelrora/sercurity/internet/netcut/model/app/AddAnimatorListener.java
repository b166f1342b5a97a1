/*
 * Follows the add animation of one RecyclerView item and reports its start and end to the owning
 * AppItemAnimator. When the animation ends, the listener detaches itself, reports the finish,
 * drops the holder from the animator's running additions and asks the animator to check whether
 * all animations are done.
 */
package com.pelrora.sercurity.internet.netcut.model.app;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class AddAnimatorListener extends AppItemAnimator.VpaListenerAdapter {
    final AppItemAnimator animator;
    final RecyclerView.ViewHolder holder;
    final ViewPropertyAnimatorCompat animatorCompat;

    AddAnimatorListener(AppItemAnimator animator, RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animatorCompat) {
        this.animator = animator;
        this.holder = holder;
        this.animatorCompat = animatorCompat;
    }

    @Override
    public void onAnimationStart(View view) {
        this.animator.dispatchAddStarting(this.holder);
    }

    @Override
    public void onAnimationCancel(View view) {
        // Restores full opacity so that a cancelled add does not leave the view partly faded.
        ViewCompat.setAlpha(view, 1.0F);
    }

    @Override
    public void onAnimationEnd(View view) {
        this.animatorCompat.setListener(null);
        this.animator.dispatchAddFinished(this.holder);
        this.animator.addAnimations.remove(this.holder);
        this.animator.dispatchFinishedWhenDone();
    }
}
