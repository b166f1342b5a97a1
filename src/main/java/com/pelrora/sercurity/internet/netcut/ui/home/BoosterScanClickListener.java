/*
 * Handles a tap by logging the expert_ad_boost analytics event. It then starts BoosterScanActivity
 * from the fragment's activity, with the boolean extra fromWifi set to true.
 */
package com.pelrora.sercurity.internet.netcut.ui.home;

import android.content.Intent;
import android.view.View;

import com.pelrora.sercurity.internet.netcut.analytics.AnalyticsHelper;
import com.pelrora.sercurity.internet.netcut.ui.activity.BoosterScanActivity;

class BoosterScanClickListener implements View.OnClickListener {

    final WifiListFragment fragment;

    BoosterScanClickListener(WifiListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.logEvent("expert_ad_boost");
        fragment.startActivity(new Intent(fragment.getActivity(), BoosterScanActivity.class).putExtra("fromWifi", true));
    }
}
