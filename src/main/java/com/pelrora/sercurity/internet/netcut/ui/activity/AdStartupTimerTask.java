/*
 * Timer task that, each time it fires, posts empty message 0 to the startup activity's handler, so
 * the work runs on that handler's thread rather than the timer thread.
 */
package com.pelrora.sercurity.internet.netcut.ui.activity;

import java.util.TimerTask;

class AdStartupTimerTask extends TimerTask {
    final AdStartupActivity activity;

    AdStartupTimerTask(AdStartupActivity owner) {
        this.activity = owner;
    }

    @Override
    public void run() {
        this.activity.handler.sendEmptyMessage(0);
    }
}
