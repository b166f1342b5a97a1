/*
 * Runs a redraw loop for a SignalBoostView. Each message calls postInvalidate and, while the
 * view's running flag is set, sends the next message 16 ms later. The loop stops once running is
 * cleared or the settings store reports the view should finish.
 */
package com.pelrora.sercurity.internet.netcut.ui.view;

import android.os.Handler;
import android.os.Message;

import com.pelrora.sercurity.internet.netcut.utils.SettingsStore;

class SignalBoostHandler extends Handler {
    final SignalBoostView signalView;

    SignalBoostHandler(SignalBoostView signalView) {
        this.signalView = signalView;
    }

    public void handleMessage(Message msg) {
        if (!SettingsStore.getInstance().isSignalBoostViewNeedFinish()) {
            signalView.postInvalidate();
            if (signalView.running) {
                sendEmptyMessageDelayed(0, 16);
            }
        }
    }
}
