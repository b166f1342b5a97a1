package com.pelrora.sercurity.internet.netcut.ui.activity;

/**
 * Runs when the result reveal (the no-ad animation) is over; an ad that loaded meanwhile is shown
 * now.
 */
class NBResultAnimFinishTask implements Runnable {
    final NBResultActivity activity;

    NBResultAnimFinishTask(NBResultActivity owner) {
        this.activity = owner;
    }

    @Override
    public void run() {
        this.activity.noAdAnimFinish = true;
        if (this.activity.adLoaded && this.activity.hasAd) {
            this.activity.showAd();
        }
    }
}
