/*
 * Dismisses the monitor fragment's permission guide window when HomeTabReceiver reports that Home
 * was pressed.
 */
package com.pelrora.sercurity.internet.netcut.ui.home;

import com.pelrora.sercurity.internet.netcut.receiver.HomeTabReceiver;

class MonitorHomeReceiver extends HomeTabReceiver {

    final MonitorFragment monitor;

    MonitorHomeReceiver(MonitorFragment monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onHomePressed() {
        monitor.dismissPermissionWindow();
    }
}
