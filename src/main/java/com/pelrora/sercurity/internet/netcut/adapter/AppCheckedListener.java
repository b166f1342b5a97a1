package com.pelrora.sercurity.internet.netcut.adapter;

import android.widget.CompoundButton;

import com.pelrora.sercurity.internet.netcut.model.app.AppInfo;

/**
 * Keeps an app's selected state in step with its row checkbox.
 */
class AppCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final AppInfo app;

    AppCheckedListener(AppInfo app) {
        this.app = app;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        app.setSelected(isChecked);
    }
}
