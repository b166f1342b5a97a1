package com.pelrora.sercurity.internet.netcut.task.stat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Runs DbUpdateThread on the hourly "hour_task" alarm that the thread arms, and after a reboot,
 * when the per-app counters started again from zero.
 */
public class StatTaskReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        DbUpdateThread thread = new DbUpdateThread();
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            thread.requestReboot();
        }
        thread.start();
    }
}
