/*
 * Click handler that opens the main activity with the switch_wifi flag set, the checked network
 * name, and the value 1 under NO_CONNECTION_TO_WIFI_LIST. The result activity itself is not
 * finished.
 */
package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.content.Intent;
import android.view.View;

class WifiCheckSwitchClickListener implements View.OnClickListener {
    final WifiCheckResultActivity activity;

    WifiCheckSwitchClickListener(WifiCheckResultActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, MainActivity.class);
        intent.putExtra("NO_CONNECTION_TO_WIFI_LIST", 1);
        intent.putExtra("switch_wifi", true);
        intent.putExtra("check_wifi_name", this.activity.checkWifiName);
        this.activity.startActivity(intent);
    }
}
