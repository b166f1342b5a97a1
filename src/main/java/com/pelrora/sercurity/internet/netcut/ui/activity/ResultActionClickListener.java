/*
 * Handles the result screen's action button. It logs an analytics event, then always finishes the
 * result activity. When the flow came from the Wi-Fi screen, it returns to MainActivity with the
 * NO_CONNECTION_TO_WIFI_LIST extra. Otherwise it opens the speed test screen.
 */
package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.content.Intent;
import android.view.View;

import com.pelrora.sercurity.internet.netcut.analytics.AnalyticsHelper;

class ResultActionClickListener implements View.OnClickListener {
    final BoosterResultActivity activity;

    ResultActionClickListener(BoosterResultActivity boosterResultActivity) {
        activity = boosterResultActivity;
    }

    public void onClick(View v) {
        AnalyticsHelper.logEvent("boost_ad_speedtest");
        if (activity.fromWifi) {
            Intent scanIntent = new Intent(activity, MainActivity.class);
            scanIntent.putExtra("NO_CONNECTION_TO_WIFI_LIST", 1);
            // CLEAR_TOP finishes any activities stacked above an existing MainActivity, so the
            // user lands back on it instead of on a second copy.
            scanIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(scanIntent);
            activity.finish();
            return;
        }
        activity.startActivity(new Intent(activity, NBSpeedTestActivity.class));
        activity.finish();
    }
}
