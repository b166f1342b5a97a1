/*
 * Asks for the coarse location permission through the fragment's activity with request code 103.
 * The answer goes to that activity's permission result callback, not to this listener.
 */
package com.pelrora.sercurity.internet.netcut.ui.home;

import android.support.v4.app.ActivityCompat;
import android.view.View;

class LocationPermissionClickListener implements View.OnClickListener {

    final WifiListFragment fragment;

    LocationPermissionClickListener(WifiListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ActivityCompat.requestPermissions(fragment.getActivity(), new String[]{
                android.Manifest.permission.ACCESS_COARSE_LOCATION
        }, 103);
    }
}
