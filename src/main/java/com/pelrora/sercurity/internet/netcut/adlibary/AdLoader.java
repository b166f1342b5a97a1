package com.pelrora.sercurity.internet.netcut.adlibary;

import android.content.Context;
import android.os.Handler;

/**
 * The app's ad loader for one slot. No ad service is built in, so a load answers
 * onAdLoadFailed(slot) on the main looper.
 */
public class AdLoader {
    private String slot;
    private Handler handler;
    private AdLoadFailedTask failedTask;

    public AdLoader(Context context, String slot) {
        this.slot = slot;
        this.handler = new Handler(context.getMainLooper());
    }

    public void load(AdCallback callback) {
        if (failedTask != null) {
            handler.removeCallbacks(failedTask);
        }
        failedTask = new AdLoadFailedTask(callback, slot);
        handler.post(failedTask);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        failedTask = null;
    }

    public interface AdCallback {
        void onAdLoaded(String slot);

        void onAdLoadFailed(String slot);

        boolean onTimeOut(String slot);
    }
}
