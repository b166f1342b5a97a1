/*
 * Opens the wifi security check from the home screen. When the network type is 99, it instead
 * shows the connect-failed toast and asks the fragment to switch wifi on.
 */
package com.pelrora.sercurity.internet.netcut.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.analytics.AnalyticsHelper;
import com.pelrora.sercurity.internet.netcut.ui.activity.WifiCheckActivity;
import com.pelrora.sercurity.internet.netcut.utils.WifiState;

class WifiCheckClickListener implements View.OnClickListener {
    final HomeFragment owner;

    WifiCheckClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.logEvent("main_security");
        if (WifiState.getInstance().getNetworkType() == 99) {
            Toast.makeText(owner.getContext(), owner.getString(R.string.wifi_speedtest_connect_failed),
                    Toast.LENGTH_SHORT).show();
            // No check activity starts on this path, so the user must tap again once a connection
            // exists; enableWifi swallows its own failures.
            owner.enableWifi();
        } else {
            Intent intent = new Intent(owner.getActivity(), WifiCheckActivity.class);
            owner.startActivity(intent);
        }
    }
}
