/*
 * Runnable that the cloud request callback posts onto the main activity's UI thread when loading
 * finishes; it holds that callback.
 */
package com.pelrora.sercurity.internet.netcut.ui.activity;

class CloudRequestUiTask implements Runnable {
    final MainCloudRequestCallback owner;

    CloudRequestUiTask(MainCloudRequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
