/*
 * Runs one queued batch of pending moves. It unpacks each MoveInfo's holder and from/to
 * coordinates into the animator's move implementation, then empties the batch and removes it from
 * the animator's waiting move batches.
 */
package com.pelrora.sercurity.internet.netcut.model.app;

import java.util.ArrayList;
import java.util.Iterator;

class MoveBatchRunnable implements Runnable {
    final AppItemAnimator animator;
    final ArrayList moves;

    MoveBatchRunnable(AppItemAnimator animator, ArrayList moves) {
        this.animator = animator;
        this.moves = moves;
    }

    @Override
    public void run() {
        Iterator iterator = this.moves.iterator();

        while (iterator.hasNext()) {
            AppItemAnimator.MoveInfo move = (AppItemAnimator.MoveInfo) iterator.next();
            this.animator.animateMoveImpl(move.holder, move.fromX, move.fromY, move.toX, move.toY);
        }

        // Clearing waits until the loop ends so the iterator is never invalidated mid-walk.
        this.moves.clear();
        this.animator.movesList.remove(this.moves);
    }
}
