package com.pelrora.sercurity.internet.netcut.wifilist;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pelrora.sercurity.internet.netcut.BoosterApplication;
import com.pelrora.sercurity.internet.netcut.log.Logger;
import com.pelrora.sercurity.internet.netcut.utils.NetworkUtils;

/**
 * Relays controller events onto the looper's thread, so every callback runs there and not on the
 * thread that posted the message.
 */
class MessageHandler extends Handler {
    final ConnectionController controller;

    MessageHandler(ConnectionController connectionController, Looper looper) {
        super(looper);
        controller = connectionController;
    }

    @Override
    public void handleMessage(Message message) {
        // Codes 0–3 are broadcast and Wi-Fi state events, 1000 and up are connection results. An
        // unknown code is dropped silently.
        switch (message.what) {
            case 0:
                // The callback is read from the controller on every message, so callbacks that
                // were cleared meanwhile are skipped instead of failing.
                if (controller.callback != null) {
                    controller.callback.onBroadcastReceived((Intent) message.obj);
                    return;
                }
                return;
            case 1:
                if (controller.callback != null) {
                    controller.callback.onWifiEnabling();
                    return;
                }
                return;
            case 2:
                if (controller.callback != null) {
                    controller.callback.onWifiEnabled();
                    return;
                }
                return;
            case 3:
                if (controller.callback != null) {
                    controller.callback.onWifiDisabled();
                    return;
                }
                return;
            case 1000:
                Logger.logWifiVerbose("receive result " + controller.resultListener);
                if (controller.resultListener != null) {
                    // The result is read from the controller when the message is handled, not when
                    // it was sent, so a later write replaces an earlier one.
                    controller.resultListener.onResult(controller.result);
                    return;
                }
                return;
            case 1001:
                if (controller.callback != null) {
                    controller.callback.onConnectFailed(controller.failureReason);
                    return;
                }
                return;
            case 1002:
                if (controller.callback != null) {
                    controller.callback.onConnecting();
                    return;
                }
                return;
            case 1003:
                if (controller.callback != null) {
                    // prefer the current SSID; fall back to the last known one
                    String ssid = NetworkUtils.getCurrentSsid(BoosterApplication.getAppContext());
                    // A null or empty current SSID falls back to the remembered one. A real SSID
                    // clears the remembered value, so the fallback serves only until one is read.
                    if (ssid == null || ssid.length() <= 0) {
                        ssid = controller.lastSsid;
                    } else {
                        controller.lastSsid = "";
                    }
                    controller.callback.onSsidUpdated(ssid);
                    return;
                }
                return;
            case 1004:
                Logger.logWifiVerbose("handler receive connected");
                if (controller.callback != null) {
                    controller.callback.onConnected();
                    return;
                }
                return;
            case 1005:
                if (controller.callback != null) {
                    controller.callback.onDisconnected();
                    return;
                }
                return;
            case 1006:
                if (controller.callback != null) {
                    controller.callback.onAuthenticating();
                    return;
                }
                return;
            case 1007:
                if (controller.callback != null) {
                    controller.callback.onScanFinished();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
