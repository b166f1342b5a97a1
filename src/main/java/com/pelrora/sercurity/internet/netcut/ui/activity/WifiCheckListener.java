package com.pelrora.sercurity.internet.netcut.ui.activity;

import com.pelrora.sercurity.internet.netcut.log.Logger;
import com.pelrora.sercurity.internet.netcut.netsecurity.CheckController;
import com.pelrora.sercurity.internet.netcut.netsecurity.modle.CheckResult;

/**
 * Check callbacks arrive on the scanner's threads; they are handed to the main thread as
 * messages (what = check state, FINISH for the end).
 */
class WifiCheckListener implements CheckController.CheckListener {
    final WifiCheckHandler handler;

    WifiCheckListener(WifiCheckHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onStart() {
        Logger.logDebugWithTag("wificheck", "check start/stop");
    }

    @Override
    public void onResult(int state, CheckResult result) {
        Logger.logDebugWithTag("wificheck", "result " + state + " " + result);
        handler.obtainMessage(state, result).sendToTarget();
    }

    @Override
    public void onFinish() {
        handler.sendEmptyMessage(WifiCheckHandler.FINISH);
    }
}
