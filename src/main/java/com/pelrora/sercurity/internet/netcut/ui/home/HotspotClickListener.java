/*
 * Click handler for the home screen's hotspot entry: it records the main_hotspot event and then
 * opens WifiAPActivity, using the owning fragment both for the intent context and to start it.
 */
package com.pelrora.sercurity.internet.netcut.ui.home;

import android.content.Intent;
import android.view.View;

import com.pelrora.sercurity.internet.netcut.analytics.AnalyticsHelper;
import com.pelrora.sercurity.internet.netcut.ui.activity.WifiAPActivity;

class HotspotClickListener implements View.OnClickListener {
    final HomeFragment owner;

    HotspotClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.logEvent("main_hotspot");
        Intent intent = new Intent(owner.getActivity(), WifiAPActivity.class);
        owner.startActivity(intent);
    }

}
