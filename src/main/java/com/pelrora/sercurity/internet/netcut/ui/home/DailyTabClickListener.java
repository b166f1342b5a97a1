/*
 * Switches the monitor screen to the daily view. It marks the daily tab, dims the month label to
 * 0.65 alpha and clears monthShown, so queryUsageList subtracts upload from download. It then
 * reloads the list.
 */
package com.pelrora.sercurity.internet.netcut.ui.home;

import android.view.View;

import com.pelrora.sercurity.internet.netcut.log.Logger;

class DailyTabClickListener implements View.OnClickListener {

    final MonitorFragment monitor;

    DailyTabClickListener(MonitorFragment monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onClick(View v) {
        monitor.dailyTabIcon.setVisibility(View.VISIBLE);
        monitor.monthTabIcon.setVisibility(View.INVISIBLE);
        monitor.dailyStatText.setAlpha(1.0f);
        monitor.monthStatText.setAlpha(0.65f);
        monitor.monthShown = false;
        Logger.logDebugWithTag(MonitorFragment.MONITOR_TAG + "_test", "daily click ...");
        monitor.refreshData();
    }
}
