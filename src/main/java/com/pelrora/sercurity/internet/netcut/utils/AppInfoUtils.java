package com.pelrora.sercurity.internet.netcut.utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;
import android.support.v4.content.ContextCompat;

import com.pelrora.sercurity.internet.netcut.BoosterApplication;

/**
 * Permission and app-op checks for this app.
 */
public class AppInfoUtils {

    /**
     * The app-op mode of usage access for this app; 0 (MODE_ALLOWED) means granted.
     */
    public static int getUsageStatsMode() {
        Context context = BoosterApplication.getAppContext();
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
    }

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /**
     * Watches the app-op while the user is on the settings screen. Once it is allowed, the store
     * records it and the given activity is brought back to the front.
     */
    public static void startWatchingPermission(Context context, String appOpsOp, Class<?> activityToReturnTo) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        appOps.startWatchingMode(appOpsOp, context.getPackageName(),
                new PermissionWatchListener(context.getApplicationContext(), appOps, activityToReturnTo));
    }
}
