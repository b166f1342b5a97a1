package com.pelrora.sercurity.internet.netcut.task.stat;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.pelrora.sercurity.internet.netcut.BoosterApplication;
import com.pelrora.sercurity.internet.netcut.log.Logger;
import com.pelrora.sercurity.internet.netcut.model.data.AppItem;
import com.pelrora.sercurity.internet.netcut.model.data.TestResult;
import com.pelrora.sercurity.internet.netcut.sqlite.stat.StatDao;
import com.pelrora.sercurity.internet.netcut.utils.AppTrafficUtil;
import com.pelrora.sercurity.internet.netcut.utils.SettingsStore;
import com.pelrora.sercurity.internet.netcut.utils.UpdateTypeUtils;

import java.util.List;

/**
 * Keeps per-app statistics in StatDao, seeding the table on first use and rolling counters over
 * when UpdateTypeUtils reports a period change.
 */
public class DbUpdateThread extends Thread {

    private boolean reboot;
    private boolean monthly;

    public void requestReboot() {
        reboot = true;
    }

    @Override
    public void run() {
        super.run();
        // On first use every installed app is stored with zero and its current size. This is a
        // baseline, not a measurement.
        if (SettingsStore.getInstance().isFirstMonitorUsedApp()) {
            Logger.logTagged("task", "init stat");
            final PackageManager appMgr = BoosterApplication.getAppContext().getPackageManager();
            for (AppItem appItem : AppTrafficUtil.getInstalledApps(appMgr, false, false)) {
                StatDao.getInstance().saveStat(appItem.getTitle(), 0, appItem.getSizeMb());
            }
            SettingsStore.getInstance().setFirstMonitorUsedApp(false);
        } else {
            Logger.logDebugWithTag("monitor", "application , updateDBThread run .. ");
            final PackageManager appMgr = BoosterApplication.getAppContext().getPackageManager();
            List<AppItem> currentRunningList = AppTrafficUtil.getInstalledApps(appMgr, false, false);
            List<TestResult> oldStat = StatDao.getInstance().getAllStats();
            int type = UpdateTypeUtils.getUpdateType(SettingsStore.getInstance().getStatUpdateTime());
            Logger.logTagged("task", "update start: type:" + type + " reboot:" + reboot);
            // A reboot forces the update branch even when no period has passed.
            if (type > 0 || this.reboot) {
                // type 2 resets the counters monthly
                monthly = type == 2;
                if (oldStat.size() > 0) {
                    for (TestResult stat : oldStat) {
                        for (AppItem appItem : currentRunningList) {
                            // Rows are matched to apps by title. A matched app is removed from the
                            // list so the reboot pass only handles apps with no stored row.
                            if (stat.getServer().equals(appItem.getTitle())) {
                                final double oldDownload = stat.getDownloadSpeed();
                                Logger.logTagged("task", "update monitor dbTrafficBean");
                                double upload;
                                if (reboot) {
                                    StatDao.getInstance().saveStat(appItem.getTitle(), appItem.getSizeMb() + oldDownload, stat.getUploadSpeed());
                                } else {
                                    if (monthly) {
                                        Logger.logTagged("task", "month");
                                        upload = 0;
                                    } else {
                                        Logger.logTagged("task", "daily");
                                        upload = oldDownload + appItem.getSizeMb();
                                    }
                                    // For a monthly reset the stored value is the negative current
                                    // size, so later additions of the size start from zero.
                                    StatDao.getInstance().saveStat(appItem.getTitle(), monthly ? -appItem.getSizeMb() : oldDownload, upload);
                                }
                                // Removing inside the for-each loop is only safe because of the
                                // break right after it.
                                currentRunningList.remove(appItem);
                                break;
                            }
                        }
                    }
                    // Apps that appeared since the last run get a new row, but only on a reboot.
                    if (reboot && currentRunningList.size() > 0) {
                        for (AppItem appItem : currentRunningList) {
                            Logger.logDebugWithTag("monitor", " ");
                            StatDao.getInstance().saveStat(appItem.getTitle(), appItem.getSizeMb(), appItem.getSizeMb());
                        }

                    }
                }
            } else if (type == -1) {
                // schedule the hourly update broadcast
                AlarmManager manager = (AlarmManager) BoosterApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
                // One hour in milliseconds: 3,600,000.
                long interval = AlarmManager.INTERVAL_HOUR;

                Intent intent = new Intent("hour_task");

                // Request code 1 with FLAG_UPDATE_CURRENT reuses the same PendingIntent, so
                // cancelling it first replaces an earlier alarm instead of adding a second one.
                PendingIntent sender = PendingIntent.getBroadcast(BoosterApplication.getAppContext(), 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                try {
                    manager.cancel(sender);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                manager.setRepeating(AlarmManager.RTC, System.currentTimeMillis(), interval, sender);
            }
        }
        // The timestamp advances on every run, including runs that changed nothing, which resets
        // the period check.
        SettingsStore.getInstance().updateStatUpdateTime();
        Logger.logTagged("task", "UpdateDBThread done");
    }
}
