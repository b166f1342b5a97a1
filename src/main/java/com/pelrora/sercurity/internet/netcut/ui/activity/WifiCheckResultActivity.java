package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hawk.android.adsdk.ads.HKNativeAd;
import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.adlibary.AdLoader;
import com.pelrora.sercurity.internet.netcut.model.protect.WifiRiskInfo;
import com.pelrora.sercurity.internet.netcut.ui.view.BackgroundLayout;
import com.pelrora.sercurity.internet.netcut.utils.AppTrafficUtil;
import com.pelrora.sercurity.internet.netcut.utils.SettingsStore;

/**
 * Shows the outcome of a Wi-Fi check: a header coloured safe/risk/danger that collapses into a
 * title, the state of each check with a suggestion, an ad area, the promoted app button and a
 * button to switch to another Wi-Fi.
 */
public class WifiCheckResultActivity extends AppCompatActivity {
    static final String PROMOTED_PACKAGE = "com.ehawk.antivirus.applock.wifi";

    TextView actionButton;
    String promotedApp = "https://play.google.com/store/apps/details?id=" + PROMOTED_PACKAGE;
    HKNativeAd nativeAd;
    AdLoader adLoader;
    boolean adPending = false;
    boolean adAreaVisible = false;
    ViewGroup adContainer;
    View headerLayout;
    View collapsedTitle;
    View resultTitle;
    View resultDesc;
    View resultIcon;
    View suggestionLayout;
    View switchButton;
    String checkWifiName;

    /**
     * Owner of the reveal listeners of the header and the suggestions.
     */
    class AnimHolder {
        final WifiCheckResultActivity activity = WifiCheckResultActivity.this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_check_result);
        WifiRiskInfo info = getIntent().getParcelableExtra("wifi_risk_info");
        checkWifiName = info.getSsid();

        headerLayout = findViewById(R.id.result_header);
        collapsedTitle = findViewById(R.id.result_collapsed_title);
        resultIcon = findViewById(R.id.result_icon);
        resultTitle = findViewById(R.id.result_title);
        resultDesc = findViewById(R.id.result_desc);
        suggestionLayout = findViewById(R.id.result_suggestion);
        adContainer = findViewById(R.id.result_ad_container);
        actionButton = findViewById(R.id.result_action);
        switchButton = findViewById(R.id.result_switch);
        ((AppBarLayout) findViewById(R.id.result_appbar)).addOnOffsetChangedListener(new WifiCheckOffsetListener(this));

        int level = info.getLevel();
        int title = level >= 3000 ? R.string.check_result_danger
                : level >= 1000 ? R.string.check_result_risk : R.string.check_result_safe;
        ((TextView) resultTitle).setText(title);
        ((TextView) collapsedTitle).setText(title);
        ((TextView) resultDesc).setText(getString(R.string.check_result_desc, info.getRiskCount(), checkWifiName));
        ((TextView) findViewById(R.id.result_suggestion_text)).setText(level > 0
                ? R.string.check_suggestion_risk : R.string.check_suggestion_safe);
        LinearLayout items = findViewById(R.id.result_items);
        for (int i = 0; i < info.getCount(); i++) {
            TextView item = new TextView(this);
            item.setPadding(0, 8, 0, 8);
            item.setText(getString(WifiCheckActivity.CHECK_NAMES[i]) + ": "
                    + getString(WifiCheckActivity.stateLabel(info.getCode(i))));
            items.addView(item);
        }
        ((BackgroundLayout) findViewById(R.id.result_background)).setStatus(level >= 3000 ? 3 : level >= 1000 ? 2 : 1);

        actionButton.setText(AppTrafficUtil.isAppInstalled(this, PROMOTED_PACKAGE) ? R.string.app_open : R.string.app_install);
        actionButton.setOnClickListener(new WifiCheckActionClickListener(this));
        switchButton.setOnClickListener(new WifiCheckSwitchClickListener(this));
        showResult();
        loadAd();
    }

    /**
     * Icon pops in, then title and description appear; the suggestions slide up, then the buttons
     * fade in.
     */
    void showResult() {
        AnimHolder holder = new AnimHolder();
        Animation first = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        first.setDuration(400);
        first.setAnimationListener(new WifiCheckFirstAnimListener(holder));
        resultIcon.startAnimation(first);

        Animation second = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0.3f, Animation.RELATIVE_TO_SELF, 0);
        second.setDuration(400);
        second.setAnimationListener(new WifiCheckSecondAnimListener(holder));
        suggestionLayout.startAnimation(second);

        revealView(actionButton);
        revealView(switchButton);
        adAreaVisible = true;
    }

    private void revealView(View view) {
        Animation fade = new AlphaAnimation(0.0f, 1.0f);
        fade.setDuration(400);
        fade.setStartOffset(400);
        fade.setAnimationListener(new WifiCheckViewAnimListener(this, view));
        view.startAnimation(fade);
    }

    void loadAd() {
        if (!SettingsStore.getInstance().isWifiCheckNativeAd()) {
            return;
        }
        adPending = true;
        adLoader = new AdLoader(this, "wifi_check_native");
        adLoader.load(new WifiCheckAdLoadListener(this));
    }

    /**
     * Shows the loaded native ad in the ad area.
     */
    void showAd() {
        if (nativeAd == null || adPending) {
            return;
        }
        adContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Drops the shown ad and asks for a new one.
     */
    void resetAdState() {
        nativeAd = null;
        adContainer.removeAllViews();
        adContainer.setVisibility(View.GONE);
        if (adLoader != null) {
            adLoader.destroy();
        }
        loadAd();
    }

    @Override
    protected void onDestroy() {
        if (adLoader != null) {
            adLoader.destroy();
        }
        super.onDestroy();
    }
}
