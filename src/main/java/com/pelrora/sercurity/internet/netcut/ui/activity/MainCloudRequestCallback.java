/*
 * Listener for the main activity's cloud resource load. Success is written to the debug log, and
 * when loading finishes a task is queued on the activity's UI thread.
 */
package com.pelrora.sercurity.internet.netcut.ui.activity;

import com.pelrora.sercurity.internet.netcut.cloud.CloudResourceLoader;
import com.pelrora.sercurity.internet.netcut.log.Logger;

class MainCloudRequestCallback implements CloudResourceLoader.LoadListener {
    final MainActivity activity;

    MainCloudRequestCallback(MainActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess() {
        Logger.logWbDebug("requestCloudRes onSuccess ...");
    }

    @Override
    public void onFinish() {
        // runOnUiThread runs the task at once when already on the UI thread, and posts it there
        // otherwise.
        this.activity.runOnUiThread(new CloudRequestUiTask(this));
    }
}
