package com.pelrora.sercurity.internet.netcut.ui.home;

/**
 * Runs queryUsageList off the main thread, then posts 1001 if the fragment's handler still exists.
 */
class InstalledAppsLoader implements Runnable {

    final MonitorFragment monitor;

    InstalledAppsLoader(MonitorFragment monitor) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        monitor.dataLoaded = false;
        monitor.installedApps = monitor.queryUsageList();
        monitor.dataLoaded = true;
        // A null handler means the view was destroyed, so no message is posted.
        if (monitor.installedApps != null && monitor.handler != null) {
            monitor.handler.sendEmptyMessage(1001);
        }
    }
}
