package com.pelrora.sercurity.internet.netcut.ui.home;

import com.pelrora.sercurity.internet.netcut.model.data.AppItem;

import java.util.List;

/**
 * Runs queryUsageList off the main thread. Only the latest loader sets installedApps and posts
 * 1001, and only if the fragment's handler still exists.
 */
class InstalledAppsLoader implements Runnable {

    final MonitorFragment monitor;

    InstalledAppsLoader(MonitorFragment monitor) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        monitor.dataLoaded = false;
        List<AppItem> items = monitor.queryUsageList();
        // A newer loader was started meanwhile; its result is the one to show.
        if (monitor.loader != this) {
            return;
        }
        monitor.installedApps = items;
        monitor.dataLoaded = true;
        // A null handler means the view was destroyed, so no message is posted.
        if (monitor.installedApps != null && monitor.handler != null) {
            monitor.handler.sendEmptyMessage(1001);
        }
    }
}
