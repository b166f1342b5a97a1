/*
 * On a tap, calls the fragment's callback through onSwitchChanged when a callback is set. It then
 * logs the expert_wifi_switch analytics event with state set to 1, whether or not a callback ran.
 */
package com.pelrora.sercurity.internet.netcut.ui.home;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

import com.pelrora.sercurity.internet.netcut.analytics.AnalyticsHelper;

class WifiSwitchClickListener implements View.OnClickListener {

    final WifiListFragment fragment;

    WifiSwitchClickListener(WifiListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.callback != null) {
            fragment.callback.onSwitchChanged();
        }
        Map<String, String> params = new HashMap<>();
        params.put("state","1");
        AnalyticsHelper.logEventWithParams("expert_wifi_switch", params);
    }
}
