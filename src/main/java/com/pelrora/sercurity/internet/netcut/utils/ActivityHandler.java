package com.pelrora.sercurity.internet.netcut.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread Handler that holds its activity weakly, so queued messages do not keep a closed
 * screen alive. Subclasses ask isActivityGone before touching the screen.
 */
public class ActivityHandler extends Handler {
    private final WeakReference<Activity> activityReference;

    public ActivityHandler(Activity activity) {
        super(Looper.getMainLooper());
        activityReference = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
    }

    /**
     * True once the activity has been collected or is finishing.
     */
    public boolean isActivityGone() {
        Activity activity = activityReference.get();
        return activity == null || activity.isFinishing();
    }

    public WeakReference<Activity> getActivityReference() {
        return activityReference;
    }
}
