package com.pelrora.sercurity.internet.netcut.utils;

import android.Manifest;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.SparseArray;

import com.pelrora.sercurity.internet.netcut.BoosterApplication;
import com.pelrora.sercurity.internet.netcut.log.Logger;
import com.pelrora.sercurity.internet.netcut.model.data.AppItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Installed apps with their data usage, and helpers to open an app or its store page.
 */
public class AppTrafficUtil {

    private static final double MB = 1024.0 * 1024.0;

    /**
     * Every installed app that asks for the internet permission. With usage access (and phone
     * state) the size is the system's count for today or for this month; without it, the size is
     * the traffic of the uid since boot, which the stat table turns into daily and monthly figures.
     * The title holds the package name and the package name holds the label: the stat table keys
     * rows by title and the details screen opens the title as a package.
     */
    public static List<AppItem> getInstalledApps(PackageManager pm, boolean granted, boolean monthly) {
        List<AppItem> apps = new ArrayList<>();
        boolean exception = false;
        SparseArray<Long> usage = null;
        if (granted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                usage = querySystemUsage(monthly);
            } catch (Exception e) {
                exception = true;
                Logger.logDebugWithTag("monitor", "query usage e : " + e.getLocalizedMessage());
            }
        }
        boolean readable = false;
        for (PackageInfo info : pm.getInstalledPackages(PackageManager.GET_PERMISSIONS)) {
            if (info.applicationInfo == null || !hasInternet(info)) {
                continue;
            }
            int uid = info.applicationInfo.uid;
            long bytes;
            if (usage != null) {
                Long b = usage.get(uid);
                bytes = b == null ? 0 : b;
                readable = true;
            } else {
                long rx = TrafficStats.getUidRxBytes(uid);
                long tx = TrafficStats.getUidTxBytes(uid);
                if (rx != TrafficStats.UNSUPPORTED || tx != TrafficStats.UNSUPPORTED) {
                    readable = true;
                }
                bytes = Math.max(rx, 0) + Math.max(tx, 0);
            }
            AppItem item = new AppItem();
            item.setTitle(info.packageName);
            item.setPackageName(String.valueOf(info.applicationInfo.loadLabel(pm)));
            item.setIcon(info.applicationInfo.loadIcon(pm));
            item.setPath(info.applicationInfo.sourceDir);
            item.setVersion(info.versionName);
            item.setInstallTime(info.firstInstallTime);
            item.setSizeMb(bytes / MB);
            apps.add(item);
        }
        // Per-uid counters that cannot be read (Android 7 and later for other apps) leave every
        // size at zero: the list is then empty for want of permission.
        SettingsStore.getInstance().setEmptyApplistException(exception || (!apps.isEmpty() && !readable));
        return apps;
    }

    private static boolean hasInternet(PackageInfo info) {
        if (info.requestedPermissions != null) {
            for (String permission : info.requestedPermissions) {
                if (Manifest.permission.INTERNET.equals(permission)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Bytes received and sent per uid over Wi-Fi and mobile, from the start of today or of this
     * month until now.
     */
    private static SparseArray<Long> querySystemUsage(boolean monthly) throws Exception {
        Context context = BoosterApplication.getAppContext();
        NetworkStatsManager manager = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
        Calendar start = Calendar.getInstance();
        if (monthly) {
            start.set(Calendar.DAY_OF_MONTH, 1);
        }
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        long end = System.currentTimeMillis();
        SparseArray<Long> usage = new SparseArray<>();
        addUsage(usage, manager.querySummary(ConnectivityManager.TYPE_WIFI, null, start.getTimeInMillis(), end));
        addUsage(usage, manager.querySummary(ConnectivityManager.TYPE_MOBILE, getSubscriberId(context), start.getTimeInMillis(), end));
        return usage;
    }

    private static void addUsage(SparseArray<Long> usage, NetworkStats stats) {
        if (stats == null) {
            return;
        }
        NetworkStats.Bucket bucket = new NetworkStats.Bucket();
        while (stats.hasNextBucket() && stats.getNextBucket(bucket)) {
            Long old = usage.get(bucket.getUid());
            usage.put(bucket.getUid(), (old == null ? 0 : old) + bucket.getRxBytes() + bucket.getTxBytes());
        }
        stats.close();
    }

    /**
     * Null (all mobile networks) where the id may not be read, as on Android 10 and later.
     */
    private static String getSubscriberId(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getSubscriberId();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isAppInstalled(Context context, String pkg) {
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void launchApp(String pkg, Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void openInStore(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.logError("openInStore e : " + e.getLocalizedMessage());
        }
    }
}
