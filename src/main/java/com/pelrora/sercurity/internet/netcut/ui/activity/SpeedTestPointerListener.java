package com.pelrora.sercurity.internet.netcut.ui.activity;

import com.pelrora.sercurity.internet.netcut.ui.view.SpeedTestView;
import com.pelrora.sercurity.internet.netcut.utils.NetUtils;

/**
 * Shows the meter's speed (bytes per second) under the pointer each time the pointer moves.
 */
class SpeedTestPointerListener implements SpeedTestView.PointerChangeListener {
    final NBSpeedTestActivity activity;

    SpeedTestPointerListener(NBSpeedTestActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onPointerChanged(float speed) {
        this.activity.speedText.setText(NetUtils.formatSpeed(speed / 1024));
    }
}
