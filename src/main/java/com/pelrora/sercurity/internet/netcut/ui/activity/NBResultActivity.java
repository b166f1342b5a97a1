package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.adlibary.AdLoader;
import com.pelrora.sercurity.internet.netcut.model.speed.ResultPackage;
import com.pelrora.sercurity.internet.netcut.ui.view.StarScoreDialog;
import com.pelrora.sercurity.internet.netcut.utils.NetUtils;
import com.pelrora.sercurity.internet.netcut.utils.SettingsStore;

/**
 * Speed-test result: download speed and ping, revealed by an animation, then the ad once it is
 * loaded. The rating dialog opens here the first time a result is shown.
 */
public class NBResultActivity extends AppCompatActivity {
    static final String EXTRA_RESULT = "speed_result";
    static final String EXTRA_DELAY = "speed_delay";

    boolean adLoaded;
    AdLoader adLoader;
    NBResultAdView adHolder;
    boolean hasAd;
    boolean noAdAnimFinish;
    View adHighlightView;
    View buttonHighlightView;
    View resultView;
    View adButtonView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nb_result);
        resultView = findViewById(R.id.ll_result_info);
        adButtonView = findViewById(R.id.rl_ad_button);
        adHighlightView = findViewById(R.id.v_ad_highlight);
        buttonHighlightView = findViewById(R.id.v_button_highlight);
        TextView speedText = findViewById(R.id.tv_result_download);
        TextView delayText = findViewById(R.id.tv_result_ping);

        ResultPackage result = getIntent().getParcelableExtra(EXTRA_RESULT);
        double speed = result == null ? 0 : result.getSpeed();
        speedText.setText(getString(R.string.speed_result_download, NetUtils.formatSpeed((float) (speed / 1024))));
        String delay = getIntent().getStringExtra(EXTRA_DELAY);
        delayText.setText(getString(R.string.speed_result_ping, TextUtils.isEmpty(delay)
                ? getString(R.string.wifi_no_data) : getString(R.string.speed_test_delay, delay)));

        Animation reveal = AnimationUtils.loadAnimation(this, R.anim.speed_result_reveal);
        reveal.setAnimationListener(new NBResultRevealAnimListener(this, resultView));
        resultView.startAnimation(reveal);
        resultView.postDelayed(new NBResultAnimFinishTask(this), reveal.getDuration());

        if (SettingsStore.getInstance().isSpeedAdShow()) {
            adHolder = new NBResultAdView(this, this, R.layout.layout_speed_ad_install,
                    R.layout.layout_speed_ad_content, R.layout.layout_speed_ad_facebook);
            adLoader = new AdLoader(this, "speed_ad");
            adLoader.load(new NBResultAdLoadListener(this));
        }

        if (!SettingsStore.getInstance().isScoreDialogShowed()) {
            StarScoreDialog scoreDialog = new StarScoreDialog(this, null);
            scoreDialog.setMessage(getString(R.string.dialog_score_support_msg,
                    SettingsStore.getInstance().getSpeedResult()), 2);
            scoreDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adLoader != null) {
            adLoader.destroy();
            adLoader = null;
        }
    }

    /**
     * Reveals the ad area; NBResultRevealAnimListener starts its highlights when it is in.
     */
    void showAd() {
        if (!hasAd) {
            return;
        }
        Animation reveal = AnimationUtils.loadAnimation(this, R.anim.speed_result_reveal);
        reveal.setAnimationListener(new NBResultRevealAnimListener(this, adButtonView));
        adButtonView.startAnimation(reveal);
    }
}
