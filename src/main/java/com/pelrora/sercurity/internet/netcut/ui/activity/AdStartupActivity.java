package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.adlibary.AdManager;

import java.util.Timer;

/**
 * Shows the startup ad with a "Skip N" countdown; at zero, or on skip, it goes on to the main
 * screen.
 */
public class AdStartupActivity extends Activity {
    static final int COUNT_DOWN_SECONDS = 5;

    Handler handler;
    private Timer timer;
    int countDown = COUNT_DOWN_SECONDS;
    TextView skipView;
    private LinearLayout adContainer;
    private AdStartupAdView adView;
    private AdManager adManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_startup);
        adContainer = findViewById(R.id.ad_startup_container);
        skipView = findViewById(R.id.ad_startup_skip);
        skipView.setText(getString(R.string.startup_activity_ad_skip, countDown));
        skipView.setOnClickListener(new AdStartupSkipClickListener(this));

        adManager = new AdManager();
        adView = new AdStartupAdView(this, this, R.layout.layout_startup_ad_install,
                R.layout.layout_startup_ad_content, R.layout.layout_startup_ad_facebook);
        View v = adView.inflate(adManager);
        if (v != null) {
            adContainer.removeAllViews();
            adContainer.addView(v);
        }

        handler = new AdStartupHandler(this);
        timer = new Timer();
        timer.schedule(new AdStartupTimerTask(this), 1000L, 1000L);
    }

    /**
     * One timer tick: counts down and goes on at zero.
     */
    void onTick() {
        countDown--;
        if (countDown <= 0) {
            goMain();
        } else {
            skipView.setText(getString(R.string.startup_activity_ad_skip, countDown));
        }
    }

    void goMain() {
        timer.cancel();
        if (isFinishing()) {
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
