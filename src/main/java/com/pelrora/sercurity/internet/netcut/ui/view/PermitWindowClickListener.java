/*
 * Forwards a tap on the floating button to restartGuide, which removes the button and brings the
 * full-screen guide back.
 */
package com.pelrora.sercurity.internet.netcut.ui.view;

import android.view.View;

class PermitWindowClickListener implements View.OnClickListener {
    final PermitWindowManager manager;

    PermitWindowClickListener(PermitWindowManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        manager.restartGuide();
    }
}
