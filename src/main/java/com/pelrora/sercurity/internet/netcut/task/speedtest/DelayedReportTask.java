/*
 * Timer task scheduled one second after the fallback server answers with a non-200 code; it hands
 * the owner's speed info to the manager's listeners.
 */
package com.pelrora.sercurity.internet.netcut.task.speedtest;

import java.util.TimerTask;

class DelayedReportTask extends TimerTask {
    final SpeedTestThread owner;

    DelayedReportTask(SpeedTestThread speedTestThread) {
        owner = speedTestThread;
    }

    @Override
    public void run() {
        owner.listener.notifyListeners(owner.speedInfo);
    }
}
