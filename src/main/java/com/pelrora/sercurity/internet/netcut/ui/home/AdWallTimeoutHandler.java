/*
 * Hides the ad wall's button container on any message, but only while the fragment's activity
 * exists and is not finishing, and only once onCreateView has set the container.
 */
package com.pelrora.sercurity.internet.netcut.ui.home;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pelrora.sercurity.internet.netcut.log.Logger;

class AdWallTimeoutHandler extends Handler {

    final AdWallFragment owner;

    AdWallTimeoutHandler(AdWallFragment owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (owner.getActivity() != null && !owner.getActivity().isFinishing()) {
            Logger.logTagged("ad", "ad show timeout");
            if (owner.container != null) {
                owner.container.setVisibility(View.GONE);
            }

        }
    }
}
