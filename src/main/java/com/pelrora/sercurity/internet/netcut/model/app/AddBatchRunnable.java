/*
 * Runs one queued batch of pending additions by starting the add animation for each holder, then
 * empties the batch and removes it from the animator's list of waiting batches.
 */
package com.pelrora.sercurity.internet.netcut.model.app;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

class AddBatchRunnable implements Runnable {
    final AppItemAnimator animator;
    final ArrayList holders;

    AddBatchRunnable(AppItemAnimator animator, ArrayList holders) {
        this.animator = animator;
        this.holders = holders;
    }

    @Override
    public void run() {
        Iterator iterator = this.holders.iterator();

        while (iterator.hasNext()) {
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) iterator.next();
            this.animator.animateAddImpl(holder);
        }

        // Clearing and removing come after the loop so the list is not changed while its iterator
        // is still walking it.
        this.holders.clear();
        this.animator.additionsList.remove(this.holders);
    }
}
