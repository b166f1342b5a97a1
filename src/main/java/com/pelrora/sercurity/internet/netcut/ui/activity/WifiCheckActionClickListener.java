package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.view.View;

import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.utils.AppTrafficUtil;

/**
 * Opens the promoted app if the button reads "open", otherwise its store page.
 */
class WifiCheckActionClickListener implements View.OnClickListener {
    final WifiCheckResultActivity activity;

    WifiCheckActionClickListener(WifiCheckResultActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        // The branch is chosen by comparing the button's current text with the app_open string, so
        // that text must be set to match.
        if (this.activity.getString(R.string.app_open).equals(this.activity.actionButton.getText().toString())) {
            AppTrafficUtil.launchApp(WifiCheckResultActivity.PROMOTED_PACKAGE, this.activity);
        } else {
            AppTrafficUtil.openInStore(this.activity, this.activity.promotedApp);
        }
    }
}
