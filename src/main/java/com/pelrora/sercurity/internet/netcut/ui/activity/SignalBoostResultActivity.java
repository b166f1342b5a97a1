package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.adlibary.AdLoader;
import com.pelrora.sercurity.internet.netcut.ui.view.SignalBoostView;

/**
 * Boost-done screen: the signal icon pops in, then the title, summary, ad card, speed-test button
 * and bottom hint slide up and the button's highlight starts. The button opens the speed test.
 */
public class SignalBoostResultActivity extends AppCompatActivity {
    static final String SIGNAL_BOOST_AD_SLOT = "signal_boost";

    SignalBoostView boostIconView;
    View titleView;
    View summaryView;
    View cardView;
    View actionView;
    View bottomView;
    View highlightView;
    private AdLoader adLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signal_boost_result);
        boostIconView = findViewById(R.id.sbv_boost_icon);
        titleView = findViewById(R.id.tv_boost_title);
        summaryView = findViewById(R.id.tv_boost_summary);
        cardView = findViewById(R.id.fl_boost_ad_card);
        actionView = findViewById(R.id.btn_boost_speed_test);
        bottomView = findViewById(R.id.tv_boost_bottom);
        highlightView = findViewById(R.id.v_boost_highlight);
        actionView.setOnClickListener(new SignalBoostSpeedTestClickListener(this));

        adLoader = new AdLoader(this, SIGNAL_BOOST_AD_SLOT);
        adLoader.load(new SignalBoostAdLoadListener(this));

        Animation iconAnimation = AnimationUtils.loadAnimation(this, R.anim.signal_boost_icon_in);
        iconAnimation.setAnimationListener(new SignalBoostAnimListener(this));
        boostIconView.startAnimation(iconAnimation);
    }

    @Override
    protected void onDestroy() {
        adLoader.destroy();
        super.onDestroy();
    }
}
