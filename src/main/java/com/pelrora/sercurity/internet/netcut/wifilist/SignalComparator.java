/*
 * Orders scan results by their level field.
 */
package com.pelrora.sercurity.internet.netcut.wifilist;

import android.net.wifi.ScanResult;

import java.util.Comparator;

/**
 * Strongest signal first.
 */
class SignalComparator implements Comparator<ScanResult> {
    @Override
    public int compare(ScanResult a, ScanResult b) {
        // With b at -70 and a at -40 the result is -30, so a sorts first.
        return b.level - a.level;
    }
}
