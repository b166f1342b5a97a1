package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.model.protect.WifiRiskInfo;
import com.pelrora.sercurity.internet.netcut.netsecurity.CheckController;
import com.pelrora.sercurity.internet.netcut.netsecurity.modle.CheckResult;
import com.pelrora.sercurity.internet.netcut.utils.WifiState;

/**
 * Runs the Wi-Fi security check, shows each check's state as it arrives, then opens
 * WifiCheckResultActivity with the results.
 */
public class WifiCheckActivity extends AppCompatActivity {
    static final int CHECK_COUNT = 6;
    static final int[] CHECK_NAMES = {R.string.check_item_ping, R.string.check_item_router,
            R.string.check_item_dns, R.string.check_item_arp, R.string.check_item_portal,
            R.string.check_item_connection};

    CheckController scanController;
    WifiCheckHandler handler;
    ProgressBar progressBar;
    TextView[] itemViews = new TextView[CHECK_COUNT];
    int[] codes = {-1, -1, -1, -1, -1, -1};
    boolean[] received = new boolean[CHECK_COUNT];
    int receivedCount = 0;
    boolean finished = false;
    String ssid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_check);
        setTitle(R.string.check_title);
        WifiState.getInstance().refresh(this);
        ssid = WifiState.getInstance().getSsid();
        ((TextView) findViewById(R.id.check_ssid)).setText(ssid);
        progressBar = findViewById(R.id.check_progress);
        progressBar.setMax(CHECK_COUNT);
        LinearLayout items = findViewById(R.id.check_items);
        for (int i = 0; i < CHECK_COUNT; i++) {
            itemViews[i] = new TextView(this);
            itemViews[i].setPadding(0, 8, 0, 8);
            itemViews[i].setText(getString(CHECK_NAMES[i]) + ": " + getString(R.string.check_state_checking));
            items.addView(itemViews[i]);
        }
        handler = new WifiCheckHandler(this, Looper.getMainLooper());
        scanController = new CheckController(new WifiCheckListener(handler), 0);
        startCheck();
    }

    void startCheck() {
        scanController.start();
    }

    /**
     * On the main thread, once per result.
     */
    void onCheckResult(int state, CheckResult result) {
        if (finished || state < 0 || state >= CHECK_COUNT) {
            return;
        }
        codes[state] = result.getCode();
        if (!received[state]) {
            received[state] = true;
            receivedCount++;
        }
        progressBar.setProgress(receivedCount);
        itemViews[state].setText(getString(CHECK_NAMES[state]) + ": " + getString(stateLabel(result.getCode())));
    }

    /**
     * The scanner reports a finish whenever its queue runs empty; the check is over once the last
     * submitted check has answered.
     */
    void onCheckFinished() {
        if (finished || !received[CHECK_COUNT - 1]) {
            return;
        }
        finished = true;
        Intent intent = new Intent(this, WifiCheckResultActivity.class);
        intent.putExtra("wifi_risk_info", new WifiRiskInfo(ssid, codes));
        startActivity(intent);
        finish();
    }

    static int stateLabel(int code) {
        switch (code) {
            case 0:
                return R.string.check_state_safe;
            case 1000:
                return R.string.check_state_weak;
            case 3000:
                return R.string.check_state_risk;
            default:
                return R.string.check_state_unknown;
        }
    }

    @Override
    protected void onDestroy() {
        finished = true;
        handler.removeCallbacksAndMessages(null);
        scanController.stop();
        super.onDestroy();
    }
}
