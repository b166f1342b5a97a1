package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.utils.SettingsStore;

/**
 * Applies the hotspot password switch: shows or hides the password field, updates the confirm
 * button and saves the choice.
 */
class WifiApCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final WifiAPActivity activity;

    WifiApCheckedListener(WifiAPActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.activity.passwordEdit.setVisibility(View.VISIBLE);
            this.activity.noPasswordView.setVisibility(View.GONE);
            // With a password, the button is enabled as soon as the SSID is non-empty after
            // trimming.
            if (this.activity.ssidEdit.getText().toString().trim().length() > 0) {
                this.activity.confirmButton.setEnabled(true);
                // The active background needs at least 8 trimmed characters; "abc1234" (7) keeps
                // the unavailable look although the button is enabled.
                if (this.activity.passwordEdit.getText().toString().trim().length() >= 8) {
                    this.activity.confirmButton.setBackgroundResource(R.drawable.booster_btn_selector);
                } else {
                    this.activity.confirmButton.setBackgroundResource(R.drawable.booster_button_unavailiable);
                }
                // postInvalidate asks for a redraw after the background change and can be called
                // from any thread.
                this.activity.confirmButton.postInvalidate();
            } else {
                // An SSID that is blank after trimming always disables the button, whatever the
                // password holds.
                this.activity.confirmButton.setEnabled(false);
                this.activity.confirmButton.setBackgroundResource(R.drawable.booster_button_unavailiable);
                this.activity.confirmButton.postInvalidate();
            }
            // securityType 1 marks a password-protected hotspot and 0 an open one.
            this.activity.securityType = 1;
        } else {
            this.activity.passwordEdit.setVisibility(View.GONE);
            // The no-password note is shown, since the hotspot is open.
            this.activity.noPasswordView.setVisibility(View.VISIBLE);
            // For an open hotspot, button state depends only on the trimmed SSID length.
            this.activity.updateConfirmButton(this.activity.ssidEdit.getText().toString().trim().length());
            this.activity.securityType = 0;
        }
        // The saved flag is read from the switch itself, so it matches what the switch now shows.
        SettingsStore.getInstance().setHotPwdNeed(this.activity.passwordSwitch.isChecked());
    }
}
