package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.os.Handler;
import android.os.Message;

/**
 * One message per boosted app, "what" being the app's index in the list at boost time.
 */
class BoosterHandler extends Handler {
    final BoosterActivity activity;

    BoosterHandler(BoosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.removeBoostedApp(msg.what);
    }
}
