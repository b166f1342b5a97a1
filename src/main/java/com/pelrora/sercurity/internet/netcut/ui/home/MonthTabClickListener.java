/*
 * Switches the monitor screen to the month view. It marks the month tab, dims the daily label to
 * 0.65 alpha and sets monthShown, so queryUsageList keeps size plus download without subtracting
 * upload. It then reloads the list.
 */
package com.pelrora.sercurity.internet.netcut.ui.home;

import android.view.View;

import com.pelrora.sercurity.internet.netcut.log.Logger;

class MonthTabClickListener implements View.OnClickListener {

    final MonitorFragment monitor;

    MonthTabClickListener(MonitorFragment monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onClick(View v) {
        monitor.dailyTabIcon.setVisibility(View.INVISIBLE);
        monitor.monthTabIcon.setVisibility(View.VISIBLE);
        monitor.dailyStatText.setAlpha(0.65f);
        monitor.monthStatText.setAlpha(1.0f);
        monitor.monthShown = true;
        Logger.logDebugWithTag(MonitorFragment.MONITOR_TAG + "_test", "month click ... ");
        monitor.refreshData();
    }
}
