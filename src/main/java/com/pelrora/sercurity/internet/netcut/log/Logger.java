/*
 * Each method passes its message through String.valueOf, so a null message logs as the text "null"
 * instead of making android.util.Log throw.
 */
package com.pelrora.sercurity.internet.netcut.log;

import android.util.Log;

/**
 * Static entry points for the app's log output; everything goes to android.util.Log.
 */
public class Logger {
    private static final String TAG = "netcut";
    private static final String WB_TAG = "wb";
    private static final String WIFI_TAG = "wifi";

    public static void logDebugWithTag(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logWbDebug(String msg) {
        Log.d(WB_TAG, String.valueOf(msg));
    }

    /**
     * Logs at info level, unlike the debug methods with a tag.
     */
    public static void logTagged(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logDebugTagged(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /**
     * Verbose level, under its own Wi-Fi tag.
     */
    public static void logWifiVerbose(String msg) {
        Log.v(WIFI_TAG, String.valueOf(msg));
    }
}
