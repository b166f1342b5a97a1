package com.pelrora.sercurity.internet.netcut.ui.view.guide;

/**
 * Starts the set part's pulse unless the guide was stopped since the task was posted.
 */
class IndicatorStartTask implements Runnable {
    final GuideSetPartListener listener;

    IndicatorStartTask(GuideSetPartListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (!listener.guide.stopped) {
            listener.guide.indicatorPulse.start();
        }
    }
}
