package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.view.View;

import com.pelrora.sercurity.internet.netcut.log.Logger;

/**
 * Switches between the full header and the collapsed title as the app bar scrolls.
 */
class WifiCheckOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    final WifiCheckResultActivity activity;

    WifiCheckOffsetListener(WifiCheckResultActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        Logger.logDebugTagged("CheckResultActivity666", "test0");
        // Offset 0 means fully expanded, so the header shows and the collapsed title is hidden.
        if (verticalOffset == 0) {
            this.activity.headerLayout.setVisibility(View.VISIBLE);
            this.activity.collapsedTitle.setVisibility(View.GONE);
            Logger.logDebugTagged("CheckResultActivity666", "test1");
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            // The header becomes INVISIBLE, not GONE, so its space stays and the layout does not
            // jump.
            this.activity.headerLayout.setVisibility(View.INVISIBLE);
            this.activity.collapsedTitle.setVisibility(View.VISIBLE);
            Logger.logDebugTagged("CheckResultActivity666", "test2");
        } else {
            // A partly collapsed bar looks the same as a fully expanded one.
            this.activity.headerLayout.setVisibility(View.VISIBLE);
            this.activity.collapsedTitle.setVisibility(View.GONE);
            Logger.logDebugTagged("CheckResultActivity666", "test3");
        }
    }
}
