/*
 * Runs one queued batch of pending change animations by passing each ChangeInfo to the animator's
 * change implementation, then empties the batch and removes it from the animator's list of waiting
 * change batches.
 */
package com.pelrora.sercurity.internet.netcut.model.app;

import java.util.ArrayList;
import java.util.Iterator;

class ChangeBatchRunnable implements Runnable {
    final AppItemAnimator animator;
    final ArrayList changes;

    ChangeBatchRunnable(AppItemAnimator animator, ArrayList changes) {
        this.animator = animator;
        this.changes = changes;
    }

    @Override
    public void run() {
        Iterator iterator = this.changes.iterator();

        while (iterator.hasNext()) {
            AppItemAnimator.ChangeInfo change = (AppItemAnimator.ChangeInfo) iterator.next();
            this.animator.animateChangeImpl(change);
        }

        // Emptying waits until the loop ends so the list is not altered while its iterator is in
        // use.
        this.changes.clear();
        this.animator.changesList.remove(this.changes);
    }
}
