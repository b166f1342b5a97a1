package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.adlibary.AdLoader;

import java.lang.ref.WeakReference;

/**
 * Launcher: asks for the startup ad and goes on, to the ad screen when one loaded (message 1) and
 * to the main screen otherwise (message 0, also sent when no answer came in time).
 */
public class SplashActivity extends Activity {
    static final String SPLASH_AD_SLOT = "splash";
    /**
     * How long the splash waits for the ad loader before going on without an ad.
     */
    static final long AD_WAIT_TIME = 5000L;

    SplashHandler handler;
    private AdLoader adLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        handler = new SplashHandler(this);
        handler.sendEmptyMessageDelayed(0, AD_WAIT_TIME);
        adLoader = new AdLoader(this, SPLASH_AD_SLOT);
        adLoader.load(new SplashAdLoadListener(handler));
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        adLoader.destroy();
        super.onDestroy();
    }

    void goNext(boolean adLoaded) {
        if (isFinishing()) {
            return;
        }
        startActivity(new Intent(this, adLoaded ? AdStartupActivity.class : MainActivity.class));
        finish();
    }

    /**
     * Holds the splash weakly so a late message does not keep a finished screen alive.
     */
    static class SplashHandler extends Handler {
        private final WeakReference<SplashActivity> activityRef;

        SplashHandler(SplashActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SplashActivity activity = activityRef.get();
            if (activity != null) {
                activity.goNext(msg.what == 1);
            }
        }
    }
}
