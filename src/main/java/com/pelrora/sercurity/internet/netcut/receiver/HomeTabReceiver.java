/*
 * Passes system-dialog-close broadcasts to the subclass through onHomePressed, but only those
 * caused by the Home key.
 */
package com.pelrora.sercurity.internet.netcut.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered for ACTION_CLOSE_SYSTEM_DIALOGS; calls onHomePressed when the dialogs close because
 * of the Home key.
 */
public abstract class HomeTabReceiver extends BroadcastReceiver {
    private static final String REASON = "reason";
    private static final String REASON_HOME_KEY = "homekey";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The broadcast must pass both tests. Any other close reason, or a missing reason extra,
        // gives false and does not trigger the callback.
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
                && REASON_HOME_KEY.equals(intent.getStringExtra(REASON))) {
            onHomePressed();
        }
    }

    public abstract void onHomePressed();
}
