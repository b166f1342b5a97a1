package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.log.Logger;
import com.pelrora.sercurity.internet.netcut.log.StatusCodes;
import com.pelrora.sercurity.internet.netcut.utils.SettingsStore;
import com.pelrora.sercurity.internet.netcut.utils.WifiManagerHelper;

/**
 * Hotspot form: a name, an optional password (the switch, saved with setHotPwdNeed) and one
 * button that turns the hotspot on or off through WifiManager (its state and the pre-O switch-off
 * through WifiManagerHelper). WifiManager offers no public call for a configured hotspot, so its
 * hidden ones are asked for by reflection; where the system refuses, the user is told.
 */
public class WifiAPActivity extends AppCompatActivity {
    EditText ssidEdit;
    EditText passwordEdit;
    View noPasswordView;
    Button confirmButton;
    SwitchCompat passwordSwitch;
    /**
     * 1 for a password-protected hotspot, 0 for an open one.
     */
    int securityType;
    boolean apEnabled;
    private WifiManager wifiManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_ap);
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        ssidEdit = findViewById(R.id.et_ap_ssid);
        passwordEdit = findViewById(R.id.et_ap_password);
        noPasswordView = findViewById(R.id.tv_ap_no_password);
        confirmButton = findViewById(R.id.btn_ap_confirm);
        passwordSwitch = findViewById(R.id.sw_ap_password);

        WifiApTextWatcher textWatcher = new WifiApTextWatcher(this);
        ssidEdit.addTextChangedListener(textWatcher);
        passwordEdit.addTextChangedListener(textWatcher);
        confirmButton.setOnClickListener(new WifiApToggleClickListener(this));
        passwordSwitch.setChecked(SettingsStore.getInstance().isHotPwdNeed());
        WifiApCheckedListener checkedListener = new WifiApCheckedListener(this);
        passwordSwitch.setOnCheckedChangeListener(checkedListener);
        checkedListener.onCheckedChanged(passwordSwitch, passwordSwitch.isChecked());

        apEnabled = WifiManagerHelper.getInstance().getStatus() == StatusCodes.ACTIVE;
        updateConfirmText();
    }

    /**
     * Enabled for a name that is not blank; the active look also needs 8 characters of password
     * when the password switch is on.
     */
    void updateConfirmButton(int ssidLength) {
        boolean enabled = ssidLength > 0;
        confirmButton.setEnabled(enabled);
        if (enabled && (!passwordSwitch.isChecked()
                || passwordEdit.getText().toString().trim().length() >= 8)) {
            confirmButton.setBackgroundResource(R.drawable.booster_btn_selector);
        } else {
            confirmButton.setBackgroundResource(R.drawable.booster_button_unavailiable);
        }
    }

    void openAp() {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = ssidEdit.getText().toString().trim();
        if (securityType == 1) {
            config.preSharedKey = passwordEdit.getText().toString().trim();
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        } else {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        Object started;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            started = callWifiManager("startSoftAp", new Class[]{WifiConfiguration.class}, config);
        } else {
            started = callWifiManager("setWifiApEnabled", new Class[]{WifiConfiguration.class, boolean.class}, config, true);
        }
        apEnabled = Boolean.TRUE.equals(started);
        if (!apEnabled) {
            Toast.makeText(this, R.string.wifi_ap_open_failed, Toast.LENGTH_SHORT).show();
        }
        updateConfirmText();
    }

    void closeAp() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            callWifiManager("stopSoftAp", new Class[0]);
        } else {
            WifiManagerHelper.getInstance().reset();
        }
        apEnabled = WifiManagerHelper.getInstance().getStatus() == StatusCodes.ACTIVE;
        if (apEnabled) {
            Toast.makeText(this, R.string.wifi_ap_close_failed, Toast.LENGTH_SHORT).show();
        }
        updateConfirmText();
    }

    private void updateConfirmText() {
        confirmButton.setText(apEnabled ? R.string.wifi_ap_close : R.string.wifi_ap_open);
    }

    /**
     * Calls a WifiManager method that the SDK hides; null when the device lacks it or refuses.
     */
    private Object callWifiManager(String name, Class[] types, Object... args) {
        try {
            return WifiManager.class.getMethod(name, types).invoke(wifiManager, args);
        } catch (Exception e) {
            Logger.logWifiVerbose("WifiAPActivity " + name + " failed: " + e);
            return null;
        }
    }
}
