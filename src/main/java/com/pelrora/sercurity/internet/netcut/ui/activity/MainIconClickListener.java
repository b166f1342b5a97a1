package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.view.View;

import com.pelrora.sercurity.internet.netcut.analytics.AnalyticsHelper;

/**
 * Click handler for the main animated icon; it restarts the icon animation and schedules its
 * follow-up message.
 */
class MainIconClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainIconClickListener(MainActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.logEvent("main_AnimIcon");
        this.activity.animIconView.setClickable(true);
        // Both pending icon messages are dropped first so repeated taps never stack a second
        // delayed 10001 on top of the first.
        this.activity.handler.removeMessages(MainActivity.MSG_ICON_FOLLOW_UP);
        this.activity.handler.removeMessages(MainActivity.MSG_ICON_HINT);
        this.activity.animIconView.startIconAnim();
        this.activity.iconAnimStarted = true;
        // Message 10001 fires 2000 ms after the tap, so the follow-up step runs two seconds after
        // the animation starts.
        this.activity.handler.sendEmptyMessageDelayed(MainActivity.MSG_ICON_FOLLOW_UP, 2000);
    }
}
