package com.pelrora.sercurity.internet.netcut.task.speedtest;

import com.pelrora.sercurity.internet.netcut.log.Logger;

/**
 * Busy-waits until the owner is cancelled or the deadline passes, then marks a timeout and
 * notifies. It spins at full CPU the whole time.
 */
class TimeoutWatchdog implements Runnable {
    final SpeedTestThread owner;
    final long startTime;
    final long timeoutMillis;

    TimeoutWatchdog(SpeedTestThread speedTestThread, long startTime, long timeoutMillis) {
        owner = speedTestThread;
        this.startTime = startTime;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public void run() {
        Logger.logWbDebug("timeOutThread run ...");
        do {
            // The cancelled flag is the only exit other than the deadline.
            if (owner.cancelled) {
                break;
            }
            if (System.currentTimeMillis() - startTime > timeoutMillis) {
                Logger.logWbDebug("Timeout after  " + timeoutMillis);
                synchronized (owner.speedInfo) {
                    owner.cancelled = true;
                    owner.speedInfo.timedOut = true;
                    owner.listener.notifyListeners(owner.speedInfo);
                }
                owner.stopTimeout();
                break;
            }
        } while (true);
    }
}
