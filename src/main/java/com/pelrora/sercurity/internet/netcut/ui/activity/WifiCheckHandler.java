/*
 * Turns each message on its looper into a call on WifiCheckActivity: what FINISH ends the check,
 * and any other what is a check state passed on with its CheckResult.
 */
package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pelrora.sercurity.internet.netcut.netsecurity.modle.CheckResult;

/**
 * Main-thread side of WifiCheckListener.
 */
class WifiCheckHandler extends Handler {
    /**
     * Check states must differ from 1000, because handleMessage reads that value as the end of the
     * check.
     */
    static final int FINISH = 1000;
    final WifiCheckActivity activity;

    WifiCheckHandler(WifiCheckActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == FINISH) {
            activity.onCheckFinished();
        } else {
            activity.onCheckResult(msg.what, (CheckResult) msg.obj);
        }
    }
}
