/*
 * Click listener that keeps the BoosterActivity it was built with and finishes that activity on
 * any tap of its view.
 */
package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.view.View;

/**
 * The in-place result's button closes the booster.
 */
class BoosterDoneClickListener implements View.OnClickListener {
    final BoosterActivity activity;

    BoosterDoneClickListener(BoosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
