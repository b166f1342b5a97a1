/*
 * Handler bound to the main looper that runs three self-repeating timers for MainActivity, reading
 * and writing its fields directly. Hint and speed messages repost themselves, and the follow-up
 * re-arms the hint, so each loop runs until MainActivity removes the messages.
 */
package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main screen messages: 10001 opens the ad wall two seconds after an icon tap, 10002 replays the
 * icon animation as a hint, 10003 samples the traffic speeds.
 */
class MainHandler extends Handler {
    final MainActivity activity;

    MainHandler(MainActivity owner) {
        // The main looper makes every message run on the UI thread, whatever thread built the
        // handler.
        super(Looper.getMainLooper());
        this.activity = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        // Once the activity is finishing, messages are dropped and nothing is reposted, which ends
        // all the loops.
        if (activity.isFinishing()) {
            return;
        }
        switch (msg.what) {
            case MainActivity.MSG_ICON_FOLLOW_UP:
                // Cleared so that later hints may play the icon animation again.
                activity.iconAnimStarted = false;
                activity.viewPager.setCurrentItem(MainActivity.PAGE_AD_WALL);
                sendEmptyMessageDelayed(MainActivity.MSG_ICON_HINT, MainActivity.ICON_HINT_DELAY);
                break;
            case MainActivity.MSG_ICON_HINT:
                if (!activity.iconAnimStarted) {
                    activity.animIconView.startIconAnim();
                }
                sendEmptyMessageDelayed(MainActivity.MSG_ICON_HINT, MainActivity.ICON_HINT_DELAY);
                break;
            case MainActivity.MSG_SPEED_TICK:
                activity.updateSpeeds();
                sendEmptyMessageDelayed(MainActivity.MSG_SPEED_TICK, MainActivity.SPEED_TICK_DELAY);
                break;
            default:
                break;
        }
    }
}
