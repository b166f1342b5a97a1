/*
 * Restarts the permission flow from the grant prompt: a tap calls checkPhoneStatePermission on the
 * fragment owning the handler.
 */
package com.pelrora.sercurity.internet.netcut.ui.home;

import android.view.View;

class RetryPermissionClickListener implements View.OnClickListener {

    final MonitorFragment.MonitorHandler handler;

    RetryPermissionClickListener(MonitorFragment.MonitorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        handler.monitor.checkPhoneStatePermission();
    }
}
