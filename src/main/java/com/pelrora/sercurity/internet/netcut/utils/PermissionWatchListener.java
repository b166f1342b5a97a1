package com.pelrora.sercurity.internet.netcut.utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

/**
 * Called by AppOpsManager when a watched op of this app changes. It stops watching at the first
 * grant, sets the usage flag and returns to the activity.
 */
class PermissionWatchListener implements AppOpsManager.OnOpChangedListener {
    final Context context;
    final AppOpsManager appOps;
    final Class<?> activityToReturnTo;

    PermissionWatchListener(Context context, AppOpsManager appOps, Class<?> activityToReturnTo) {
        this.context = context;
        this.appOps = appOps;
        this.activityToReturnTo = activityToReturnTo;
    }

    @Override
    public void onOpChanged(String op, String packageName) {
        if (!context.getPackageName().equals(packageName) || appOps.checkOpNoThrow(op, Process.myUid(), packageName) != AppOpsManager.MODE_ALLOWED) {
            return;
        }
        appOps.stopWatchingMode(this);
        SettingsStore.getInstance().setUsageAllowed(true);
        Intent intent = new Intent(context, activityToReturnTo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
}
