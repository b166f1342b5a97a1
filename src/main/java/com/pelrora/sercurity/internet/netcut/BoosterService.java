package com.pelrora.sercurity.internet.netcut;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.pelrora.sercurity.internet.netcut.log.Logger;

/**
 * Started by MonitorFragment around the usage-access grant flow. The int extra
 * "floatwindow_hide" is 1 to hide the floating window (sent when the user comes back) and 0 to
 * let it show (sent when the user leaves for the settings screen).
 */
public class BoosterService extends Service {
    static final String EXTRA_FLOAT_WINDOW_HIDE = "floatwindow_hide";

    boolean floatWindowHidden;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra(EXTRA_FLOAT_WINDOW_HIDE)) {
            floatWindowHidden = intent.getIntExtra(EXTRA_FLOAT_WINDOW_HIDE, 0) == 1;
            Logger.logDebugWithTag("BoosterService", "floatwindow_hide = " + floatWindowHidden);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
