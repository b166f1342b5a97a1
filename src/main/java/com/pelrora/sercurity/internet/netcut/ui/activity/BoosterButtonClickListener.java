/*
 * Runs the boost when the button is tapped. With at least one app checked, it kills the background
 * processes of each selected entry in appList and records each package in BoostTaskDao. It queues
 * one handler message per selected app, 120 ms apart, then schedules BoosterFinishTask to open the
 * result screen after the last of them.
 */
package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.analytics.AnalyticsHelper;
import com.pelrora.sercurity.internet.netcut.log.Logger;
import com.pelrora.sercurity.internet.netcut.model.app.AppInfo;
import com.pelrora.sercurity.internet.netcut.sqlite.BoostTaskDao;
import com.pelrora.sercurity.internet.netcut.utils.SettingsStore;

class BoosterButtonClickListener implements View.OnClickListener {
    final BoosterActivity activity;

    BoosterButtonClickListener(BoosterActivity boosterActivity) {
        activity = boosterActivity;
    }

    @Override
    public void onClick(View v) {
        // With nothing selected the tap only shows a toast and no scan starts.
        if (activity.selectedCount == 0) {
            Toast.makeText(activity, R.string.booster_none_selected, Toast.LENGTH_SHORT).show();
            return;
        }
        AnalyticsHelper.logEvent("boostscan_button");
        activity.recyclerView.setEnabled(false);
        Toast.makeText(activity, R.string.booster_toast, Toast.LENGTH_SHORT).show();
        SettingsStore.getInstance().updateLastScanTime();
        // scanCount is the list size before any boost message is handled; BoosterFinishTask
        // compares it with the size at finish time.
        final int scanCount = activity.appList.size();
        int boostAppCount = 0;
        for (int i = 0; i < activity.appList.size(); i++) {
            Logger.logDebugTagged("booster new: ", "i, size: " + i + ", " + activity.appList.size());
            AppInfo appInfo = activity.appList.get(i);
            // Null entries and unchecked apps are skipped but still advance i, so message codes
            // stay equal to list indexes.
            if (appInfo != null && appInfo.isSelected()) {
                // Android only allows killBackgroundProcesses for callers holding the
                // KILL_BACKGROUND_PROCESSES permission.
                activity.activityManager.killBackgroundProcesses(appInfo.getPackageName());
                BoostTaskDao.getInstance().recordTask(appInfo.getPackageName());
                // The message code is the list index i, while the delay uses the running count of
                // selected apps. For example, selected indexes 1, 4 and 7 send messages 1, 4 and 7
                // at 0, 120 and 240 ms.
                activity.handler.sendEmptyMessageDelayed(i, 120 * boostAppCount);
                boostAppCount++;
            }
        }
        // The finish task runs at boostAppCount*120+20 ms, which is 140 ms after the last message;
        // for three apps that is 380 ms.
        new Handler().postDelayed(new BoosterFinishTask(this, scanCount), boostAppCount * 120 + 20);
    }
}
