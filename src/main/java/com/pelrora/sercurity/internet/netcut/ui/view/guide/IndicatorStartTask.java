package com.pelrora.sercurity.internet.netcut.ui.view.guide;

/**
 * Starts the pulse on whatever indicatorPulse is current when it runs, which may have been rebuilt
 * since the task was posted.
 */
class IndicatorStartTask implements Runnable {
    final GuideSetPartListener listener;

    IndicatorStartTask(GuideSetPartListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Nothing cancels this posted task, so it can still start the pulse after stopGuide.
        listener.guide.indicatorPulse.start();
    }
}
