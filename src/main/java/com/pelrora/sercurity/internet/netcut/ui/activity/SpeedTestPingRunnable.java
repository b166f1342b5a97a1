package com.pelrora.sercurity.internet.netcut.ui.activity;

import java.io.IOException;

import com.pelrora.sercurity.internet.netcut.log.Logger;
import com.pelrora.sercurity.internet.netcut.utils.SettingsStore;

/**
 * Runs a four-packet ping on a background thread and clears the delay value if no result came back
 * in time.
 */
class SpeedTestPingRunnable implements Runnable {
    final NBSpeedTestActivity activity;

    SpeedTestPingRunnable(NBSpeedTestActivity owner) {
        this.activity = owner;
    }

    @Override
    public void run() {
        Logger.logDebugWithTag("ping", "run ping");
        try {
            // The reader thread parses the ping output; this runnable only starts it and waits.
            this.activity.new PingReaderThread(Runtime.getRuntime().exec("/system/bin/ping -c 4 " + SettingsStore.getInstance().getSpeedPingHost())).start();
            try {
                // Four pings take about four seconds, so a five-second wait gives the reader time
                // to record a delay.
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Logger.logDebugWithTag("ping", "isGetDelayValue = " + this.activity.isGetDelayValue);
            if (!this.activity.isGetDelayValue) {
                // With no delay read within the wait, delayValue is set to an empty string instead
                // of keeping an old value.
                this.activity.delayValue = "";
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
