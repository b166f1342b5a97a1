/*
 * Each run calls WaveColorAnimator.step on the Timer's own thread, not on the main thread.
 */
package com.pelrora.sercurity.internet.netcut.ui.view;

import java.util.TimerTask;

/**
 * Timer tick of WaveColorAnimator.
 */
class ColorStepTask extends TimerTask {
    final WaveColorAnimator animator;

    ColorStepTask(WaveColorAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void run() {
        this.animator.step();
    }
}
