/*
 * Timer task scheduled one second after the fallback request throws; on the timer's thread it
 * hands the owner's speed info to the manager's listeners.
 */
package com.pelrora.sercurity.internet.netcut.task.speedtest;

import java.util.TimerTask;

class RetryReportTask extends TimerTask {
    final SpeedTestThread owner;

    RetryReportTask(SpeedTestThread speedTestThread) {
        owner = speedTestThread;
    }

    @Override
    public void run() {
        owner.listener.notifyListeners(owner.speedInfo);
    }
}
