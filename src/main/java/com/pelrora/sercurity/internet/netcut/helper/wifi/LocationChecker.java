/*
 * Answers whether Wi-Fi scanning is blocked because location services are off. Before Android 6,
 * or when no LocationManager is available, the answer is false.
 */
package com.pelrora.sercurity.internet.netcut.helper.wifi;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;

/**
 * Since Android 6 scan results come only while location services are on.
 */
public class LocationChecker {

    public static boolean isLocationDisabled(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        // Both the GPS and the network provider must be off; one enabled provider is enough.
        return !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
