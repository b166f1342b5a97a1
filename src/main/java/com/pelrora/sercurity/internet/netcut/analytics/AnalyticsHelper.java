package com.pelrora.sercurity.internet.netcut.analytics;

import com.pelrora.sercurity.internet.netcut.log.Logger;

import java.util.Map;

/**
 * Records usage events. No analytics service is reachable, so each event is written to the log.
 */
public class AnalyticsHelper {
    private static final String TAG = "analytics";

    public static void logEvent(String event) {
        Logger.logDebugWithTag(TAG, event);
    }

    public static void logEventWithParams(String event, Map<String, String> params) {
        Logger.logDebugWithTag(TAG, event + " " + params);
    }

    public static void logEventWithValue(String event, String key, Object value) {
        Logger.logDebugWithTag(TAG, event + " {" + key + "=" + value + "}");
    }
}
