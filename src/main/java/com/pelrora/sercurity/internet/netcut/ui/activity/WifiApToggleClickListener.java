/*
 * Single-button toggle for the hotspot: the activity's apEnabled flag decides whether a click
 * closes or opens the access point.
 */
package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.view.View;

class WifiApToggleClickListener implements View.OnClickListener {
    final WifiAPActivity activity;

    WifiApToggleClickListener(WifiAPActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.apEnabled) {
            this.activity.closeAp();
        } else {
            this.activity.openAp();
        }
    }
}
