/*
 * Click handler for the home screen's booster entry: it logs the main_boost event, then starts
 * BoosterScanActivity with the fragment's activity as the intent context.
 */
package com.pelrora.sercurity.internet.netcut.ui.home;

import android.content.Intent;
import android.view.View;

import com.pelrora.sercurity.internet.netcut.analytics.AnalyticsHelper;
import com.pelrora.sercurity.internet.netcut.ui.activity.BoosterScanActivity;

class BoosterClickListener implements View.OnClickListener {
    final HomeFragment owner;

    BoosterClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.logEvent("main_boost");
        owner.startActivity(new Intent(owner.getActivity(), BoosterScanActivity.class));
    }
}
