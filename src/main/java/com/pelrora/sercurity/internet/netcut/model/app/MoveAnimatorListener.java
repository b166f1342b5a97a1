/*
 * Follows one item's move animation for AppItemAnimator. It reports the start; when the animation
 * ends, it detaches itself, reports the finish, drops the holder from the running moves and asks
 * the animator to check whether all work is done. The stored deltas record which axes actually
 * moved.
 */
package com.pelrora.sercurity.internet.netcut.model.app;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class MoveAnimatorListener extends AppItemAnimator.VpaListenerAdapter {
    final AppItemAnimator animator;
    final RecyclerView.ViewHolder holder;
    final int deltaX;
    final int deltaY;
    final ViewPropertyAnimatorCompat animatorCompat;

    MoveAnimatorListener(AppItemAnimator animator, RecyclerView.ViewHolder holder, int deltaX, int deltaY, ViewPropertyAnimatorCompat animatorCompat) {
        this.animator = animator;
        this.holder = holder;
        this.deltaX = deltaX;
        this.deltaY = deltaY;
        this.animatorCompat = animatorCompat;
    }

    @Override
    public void onAnimationStart(View view) {
        this.animator.dispatchMoveStarting(this.holder);
    }

    @Override
    public void onAnimationCancel(View view) {
        // On cancel, only axes with a nonzero offset are reset. For example, deltaX 0 with deltaY
        // 40 clears translationY only and leaves any X translation untouched.
        if (this.deltaX != 0) {
            ViewCompat.setTranslationX(view, 0.0F);
        }

        if (this.deltaY != 0) {
            ViewCompat.setTranslationY(view, 0.0F);
        }

    }

    @Override
    public void onAnimationEnd(View view) {
        // The listener is cleared before the finish callbacks so that a later animation on the
        // same view does not call back into this holder's listener.
        this.animatorCompat.setListener(null);
        this.animator.dispatchMoveFinished(this.holder);
        this.animator.moveAnimations.remove(this.holder);
        this.animator.dispatchFinishedWhenDone();
    }
}
