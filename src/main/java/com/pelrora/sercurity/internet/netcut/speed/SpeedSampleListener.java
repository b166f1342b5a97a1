package com.pelrora.sercurity.internet.netcut.speed;

import com.pelrora.sercurity.internet.netcut.model.speed.SpeedInfo;

/**
 * Receives speed-test samples. It is called on the worker, watchdog and timer threads, never on
 * the UI thread.
 */
public interface SpeedSampleListener {
    void onSpeedSample(SpeedInfo info);
}
