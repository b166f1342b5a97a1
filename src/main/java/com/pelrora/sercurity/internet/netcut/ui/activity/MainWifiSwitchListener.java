package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.widget.CompoundButton;

/**
 * The Wi-Fi switch over the Wi-Fi list: a change by the user turns Wi-Fi on or off; changes made
 * to follow the Wi-Fi state are passed over.
 */
class MainWifiSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final MainActivity activity;

    MainWifiSwitchListener(MainActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!activity.syncingSwitch) {
            activity.setWifiEnabled(isChecked);
        }
    }
}
