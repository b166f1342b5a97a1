/*
 * Runs on the handler after the guide window is attached and starts its guide, unless guideWindow
 * has been cleared by then.
 */
package com.pelrora.sercurity.internet.netcut.ui.view;

class GuideStartTask implements Runnable {
    final PermitWindowManager manager;

    GuideStartTask(PermitWindowManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.guideWindow != null) {
            manager.guideWindow.startGuide();
        }
    }
}
