package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Speed-test messages on the UI thread: 1001 ends the ping stage and starts the download stage,
 * 1002 carries a download sample (arg1 = state, obj = bytes per second).
 */
class SpeedTestHandler extends Handler {
    final NBSpeedTestActivity activity;

    SpeedTestHandler(NBSpeedTestActivity owner) {
        this.activity = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                this.activity.showDelay();
                this.activity.testStep = 1;
                this.activity.startTest();
                break;
            case 1002:
                this.activity.onDownloadSample(msg.arg1, (Double) msg.obj);
                break;
            default:
                break;
        }
    }
}
