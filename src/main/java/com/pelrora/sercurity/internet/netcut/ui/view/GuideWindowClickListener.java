/*
 * Collapses the guide window when its root view is tapped; the end of that collapse hands over to
 * the floating button.
 */
package com.pelrora.sercurity.internet.netcut.ui.view;

import android.view.View;

class GuideWindowClickListener implements View.OnClickListener {
    final PermissionGuideWindow window;

    GuideWindowClickListener(PermissionGuideWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        window.collapse();
    }
}
