/*
 * Posted as a task to show one scanned app icon. It sets the drawable on the given ImageView and
 * calls applyScanPoint. It then calls applyScanEnd with a flag that is true only for the last
 * icon.
 */
package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

class ScanImageUpdateTask implements Runnable {
    final BoosterScanActivity activity;
    final int index;
    final Drawable drawable;
    final ImageView imageView;

    ScanImageUpdateTask(BoosterScanActivity boosterScanActivity, ImageView view, Drawable drawable, int index) {
        activity = boosterScanActivity;
        imageView = view;
        this.drawable = drawable;
        this.index = index;
    }

    @Override
    public void run() {
        this.imageView.setImageDrawable(this.drawable);
        this.activity.applyScanPoint(this.imageView, this.index);
        // At most six icons take part, so with six or more items only index 5 counts as last. With
        // 9 items index 5 is flagged. With 4 items, index 3 is flagged instead.
        if (this.activity.scanItems.size() >= 6) {
            this.activity.applyScanEnd(this.imageView, this.index == 5);
            return;
        }
        this.activity.applyScanEnd(this.imageView, this.index == this.activity.scanItems.size() - 1);
    }
}
