package com.pelrora.sercurity.internet.netcut.utils;

import android.text.format.DateUtils;

import java.util.Calendar;

/**
 * Tells DbUpdateThread what to do with the stat table, from the time of its last run.
 */
public class UpdateTypeUtils {

    /**
     * 2: a new month began since the last run; 1: a new day; -1: same day, but an hour or more
     * went by without a run, so the hourly alarm is armed again; 0: nothing to do.
     */
    public static int getUpdateType(long lastStatUpdateMillis) {
        Calendar last = Calendar.getInstance();
        last.setTimeInMillis(lastStatUpdateMillis);
        Calendar now = Calendar.getInstance();
        if (now.get(Calendar.YEAR) != last.get(Calendar.YEAR) || now.get(Calendar.MONTH) != last.get(Calendar.MONTH)) {
            return 2;
        }
        if (now.get(Calendar.DAY_OF_MONTH) != last.get(Calendar.DAY_OF_MONTH)) {
            return 1;
        }
        if (now.getTimeInMillis() - lastStatUpdateMillis >= DateUtils.HOUR_IN_MILLIS) {
            return -1;
        }
        return 0;
    }
}
