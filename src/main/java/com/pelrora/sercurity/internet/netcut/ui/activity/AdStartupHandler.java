/*
 * Binds the timer's tick messages to the main thread, so that onTick can update skipView safely.
 * Ticks that arrive after the activity has started finishing are dropped.
 */
package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Brings the timer ticks (message 0) onto the main thread.
 */
class AdStartupHandler extends Handler {
    final AdStartupActivity activity;

    AdStartupHandler(AdStartupActivity owner) {
        // The main looper is named explicitly, so messages sent from the Timer's own thread are
        // still handled on the UI thread.
        super(Looper.getMainLooper());
        this.activity = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0 && !activity.isFinishing()) {
            activity.onTick();
        }
    }
}
