package com.pelrora.sercurity.internet.netcut.ui.view.guide;

/**
 * Posted by GuideDelayListener: goes back to the scroll part unless the guide was stopped since.
 */
class GuideLoopTask implements Runnable {
    final GuideDelayListener listener;

    GuideLoopTask(GuideDelayListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (!listener.cancelled && !listener.guide.stopped) {
            listener.guide.playAnimation(true);
        }
    }
}
