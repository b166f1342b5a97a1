/*
 * Click handler that opens the speed test screen from the signal boost result and logs an
 * analytics event. It then finishes the result activity, so Back does not return to it.
 */
package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.content.Intent;
import android.view.View;

import com.pelrora.sercurity.internet.netcut.analytics.AnalyticsHelper;

class SignalBoostSpeedTestClickListener implements View.OnClickListener {
    final SignalBoostResultActivity activity;

    SignalBoostSpeedTestClickListener(SignalBoostResultActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, NBSpeedTestActivity.class));
        AnalyticsHelper.logEvent("signal_ad_speedtest");
        this.activity.finish();
    }
}
