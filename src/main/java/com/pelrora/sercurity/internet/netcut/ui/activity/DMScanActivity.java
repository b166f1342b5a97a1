package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.pelrora.sercurity.internet.netcut.R;

/**
 * The Wi-Fi check behind an intro animation: the scan starts when the animation ends.
 */
public class DMScanActivity extends WifiCheckActivity {

    @Override
    void startCheck() {
        Animation intro = new ScaleAnimation(0.2f, 1.0f, 0.2f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        intro.setDuration(800);
        intro.setAnimationListener(new DMScanAnimListener(this));
        findViewById(R.id.check_intro).startAnimation(intro);
    }
}
