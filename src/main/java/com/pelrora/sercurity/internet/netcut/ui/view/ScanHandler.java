/*
 * Drives the scan animation of BoosterScanNewView by posting messages to itself. Each message
 * advances progress by one and redraws the view. Rotation runs while progress is between 30 and
 * 59, and the listener is told when rotation starts and when the scan finishes.
 */
package com.pelrora.sercurity.internet.netcut.ui.view;

import android.os.Handler;
import android.os.Message;

class ScanHandler extends Handler {
    final BoosterScanNewView view;

    ScanHandler(BoosterScanNewView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        if (this.view.progress >= 30 && this.view.progress < 60) {
            // Example: progress 30 gives rotation 12 and progress 59 gives 360, so one full turn
            // is spread over 30 ticks.
            this.view.rotation = (this.view.progress - 29) * 12;
        }
        this.view.progress++;
        this.view.postInvalidate();
        if (this.view.progress == 30 && this.view.listener != null) {
            this.view.listener.onRotationStart();
        }
        // The handler sends itself the next message after 4 ms until progress reaches 90; the loop
        // starts only once something sends the first message.
        if (this.view.progress < 90) {
            sendEmptyMessageDelayed(0, 4);
        } else if (this.view.listener != null) {
            this.view.listener.onScanFinished();
        }
    }
}
