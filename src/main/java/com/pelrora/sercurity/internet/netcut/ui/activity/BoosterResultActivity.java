package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.adlibary.AdLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Boost result: the speed gain, how many apps were boosted and whether all were, an ad slot, and
 * the action (speed test, or back to the Wi-Fi list when the boost came from there).
 */
public class BoosterResultActivity extends AppCompatActivity {
    boolean fromWifi;
    /**
     * Set while the screen lives; a late ad callback finds null after onDestroy.
     */
    List<String> appList;
    boolean adLoaded;
    boolean waitingForAd;
    ViewGroup adContainer;
    View panelView;
    View speedView, contentView, actionView;
    AdLoader adLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booster_result);
        Intent intent = getIntent();
        int appsNum = intent.getIntExtra("booster_apps_num", 0);
        boolean boostedAll = intent.getBooleanExtra("is_boosted_all", false);
        String speedImproved = intent.getStringExtra("booster_speed_improved");
        fromWifi = intent.getBooleanExtra("fromWifi", false);
        appList = new ArrayList<>();
        panelView = findViewById(R.id.booster_result_panel);
        speedView = findViewById(R.id.booster_result_speed);
        contentView = findViewById(R.id.booster_result_content);
        actionView = findViewById(R.id.booster_result_action);
        adContainer = findViewById(R.id.booster_result_ad);
        ((TextView) speedView).setText(getString(R.string.booster_result_speed, speedImproved));
        ((TextView) findViewById(R.id.booster_result_num)).setText(getString(R.string.booster_result_num, appsNum));
        ((TextView) findViewById(R.id.booster_result_state)).setText(boostedAll ? R.string.booster_result_all : R.string.booster_result_part);
        ((TextView) actionView).setText(fromWifi ? R.string.booster_result_wifi_list : R.string.booster_result_speedtest);
        actionView.setOnClickListener(new ResultActionClickListener(this));
        new ResultViews(this).show();
        waitingForAd = true;
        adLoader = new AdLoader(this, "boost_ad");
        adLoader.load(new ResultAdCallback(this));
    }

    /**
     * Fades the ad slot in.
     */
    void showAd() {
        waitingForAd = false;
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.booster_anim_fade);
        fadeIn.setAnimationListener(new ResultViewFadeInListener(this, adContainer));
        adContainer.setVisibility(View.INVISIBLE);
        adContainer.startAnimation(fadeIn);
    }

    void onAdDismissed() {
        adContainer.removeAllViews();
        adContainer.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        adLoader.destroy();
        appList = null;
        super.onDestroy();
    }

    /**
     * Reveals the result: the panel comes up and then shows the speed gain; the count and the
     * action come up after it.
     */
    class ResultViews {
        final BoosterResultActivity activity;

        ResultViews(BoosterResultActivity activity) {
            this.activity = activity;
        }

        void show() {
            Animation panelAnim = AnimationUtils.loadAnimation(activity, R.anim.booster_anim_up);
            panelAnim.setAnimationListener(new ShowPanelAnimListener(this));
            activity.panelView.startAnimation(panelAnim);
            Animation viewsAnim = AnimationUtils.loadAnimation(activity, R.anim.booster_anim_up);
            viewsAnim.setStartOffset(panelAnim.getDuration());
            viewsAnim.setAnimationListener(new ShowResultViewsAnimListener(this));
            activity.contentView.startAnimation(viewsAnim);
            activity.actionView.startAnimation(viewsAnim);
        }
    }
}
