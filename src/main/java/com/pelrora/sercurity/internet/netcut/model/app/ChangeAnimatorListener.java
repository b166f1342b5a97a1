/*
 * Reports the start and end of one half of a row change animation to the owning AppItemAnimator.
 * At the start it only reports that the change is starting. At the end it detaches itself and puts
 * the view back to rest. It then reports the finish, drops the holder from the animator's
 * changeAnimations, and asks the animator to report completion if nothing else is running.
 */
package com.pelrora.sercurity.internet.netcut.model.app;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Listens to one half of a change animation: the old row fading out (oldItem) or the new row
 * fading in.
 */
class ChangeAnimatorListener extends AppItemAnimator.VpaListenerAdapter {
    final AppItemAnimator animator;
    final RecyclerView.ViewHolder holder;
    final boolean oldItem;
    final ViewPropertyAnimatorCompat animatorCompat;

    ChangeAnimatorListener(AppItemAnimator animator, RecyclerView.ViewHolder holder, boolean oldItem, ViewPropertyAnimatorCompat animatorCompat) {
        this.animator = animator;
        this.holder = holder;
        this.oldItem = oldItem;
        this.animatorCompat = animatorCompat;
    }

    @Override
    public void onAnimationStart(View view) {
        this.animator.dispatchChangeStarting(this.holder, this.oldItem);
    }

    @Override
    public void onAnimationEnd(View view) {
        // The listener is detached first, so a later animation on this same view does not call
        // back into this finished listener.
        this.animatorCompat.setListener(null);
        // Alpha and translation go back to their resting values so the view is not left faded or
        // shifted when it is bound again.
        ViewCompat.setAlpha(view, 1.0F);
        ViewCompat.setTranslationX(view, 0.0F);
        ViewCompat.setTranslationY(view, 0.0F);
        this.animator.dispatchChangeFinished(this.holder, this.oldItem);
        // The holder leaves changeAnimations before dispatchFinishedWhenDone runs, so that call no
        // longer sees this animation as pending.
        this.animator.changeAnimations.remove(this.holder);
        this.animator.dispatchFinishedWhenDone();
    }
}
