/*
 * Keeps the speed-sample listeners and the current download worker. start builds and starts a new
 * SpeedTestThread that reports samples back through notifyListeners; stop sets the worker's cancel
 * flag, interrupts it and drops the reference.
 */
package com.pelrora.sercurity.internet.netcut.task.speedtest;

import android.content.Context;

import com.pelrora.sercurity.internet.netcut.model.speed.SpeedInfo;
import com.pelrora.sercurity.internet.netcut.speed.SpeedSampleListener;

import java.util.ArrayList;
import java.util.List;

public class SpeedTestManager {
    private List<SpeedSampleListener> listeners;
    private Context context;
    private SpeedTestThread worker;

    private SpeedTestManager() {
    }

    public SpeedTestManager(Context context, SpeedSampleListener listener) {
        this.context = context;
        listeners = new ArrayList<>();
        // A null listener is skipped, leaving an empty list whose samples go nowhere.
        if (listener != null) {
            listeners.add(listener);
        }

    }

    /**
     * Called from the worker, watchdog and Timer threads, so onSpeedSample runs on whichever
     * thread reports.
     */
    public void notifyListeners(SpeedInfo message) {
        for (SpeedSampleListener listener : listeners) {
            listener.onSpeedSample(message);
        }
    }

    public void start() {
        startWorker();
    }

    public void stop() {
        stopWorker();
    }

    private void startWorker() {
        worker = new SpeedTestThread(this);
        worker.start();
    }

    private void stopWorker() {
        if (worker != null) {
            worker.setCancel(true);
            worker.interrupt();
            worker = null;
        }
    }
}
