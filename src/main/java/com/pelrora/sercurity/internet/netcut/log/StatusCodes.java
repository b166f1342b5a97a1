package com.pelrora.sercurity.internet.netcut.log;

/**
 * Status values compared with WifiManagerHelper.getStatus().
 */
public class StatusCodes {
    /** The hotspot is on (the value of WifiManager's hidden WIFI_AP_STATE_ENABLED). */
    public static final int ACTIVE = 13;
}
