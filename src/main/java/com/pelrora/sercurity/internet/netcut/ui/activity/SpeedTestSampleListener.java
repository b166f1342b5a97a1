package com.pelrora.sercurity.internet.netcut.ui.activity;

import com.pelrora.sercurity.internet.netcut.model.speed.SpeedInfo;
import com.pelrora.sercurity.internet.netcut.speed.SpeedSampleListener;

/**
 * Takes engine samples off the worker threads and hands them to the UI thread as message 1002.
 * retries -2 means both servers failed; a timeout or the whole file read ends the download.
 */
class SpeedTestSampleListener implements SpeedSampleListener {
    final NBSpeedTestActivity activity;

    SpeedTestSampleListener(NBSpeedTestActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onSpeedSample(SpeedInfo info) {
        int state;
        if (info.retries == -2) {
            state = NBSpeedTestActivity.SAMPLE_FAILED;
        } else if (info.timedOut || (info.total > 0 && info.now >= info.total)) {
            state = NBSpeedTestActivity.SAMPLE_DONE;
        } else {
            state = NBSpeedTestActivity.SAMPLE_PROGRESS;
        }
        this.activity.handler.obtainMessage(1002, state, 0, Double.valueOf(info.speed)).sendToTarget();
    }
}
