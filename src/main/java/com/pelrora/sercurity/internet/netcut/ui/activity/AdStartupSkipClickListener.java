package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.view.View;

/**
 * Skips the rest of the startup ad countdown.
 */
class AdStartupSkipClickListener implements View.OnClickListener {
    final AdStartupActivity activity;

    AdStartupSkipClickListener(AdStartupActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        activity.goMain();
    }
}
