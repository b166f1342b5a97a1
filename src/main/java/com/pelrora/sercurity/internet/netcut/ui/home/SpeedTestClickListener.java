/*
 * Starts the speed test from the home screen unless the network type reports 99. In that case it
 * shows a connect-failed toast and logs an error event instead.
 */
package com.pelrora.sercurity.internet.netcut.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.analytics.AnalyticsHelper;
import com.pelrora.sercurity.internet.netcut.ui.activity.NBSpeedTestActivity;
import com.pelrora.sercurity.internet.netcut.utils.WifiState;

import java.util.HashMap;
import java.util.Map;

class SpeedTestClickListener implements View.OnClickListener {
    final HomeFragment owner;

    SpeedTestClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Logged on every tap, including taps that end in the error path below.
        AnalyticsHelper.logEvent("main_speedtest");
        if (WifiState.getInstance().getNetworkType() == 99) {
            Toast.makeText(owner.getContext(), owner.getString(R.string.wifi_speedtest_connect_failed),
                    Toast.LENGTH_SHORT).show();
            Map<String, String> param = new HashMap<>();
            param.put("state", String.valueOf(0));
            AnalyticsHelper.logEventWithParams("speedtest_error", param);
            // Returns so no speed test activity starts; the error event always carries state "0".
            return;
        }
        Intent intent = new Intent(owner.getActivity(), NBSpeedTestActivity.class);
        owner.startActivity(intent);

    }
}
