/*
 * One watcher serves both the name and the password fields. Either edit therefore recomputes the
 * button from the trimmed name length and, inside updateConfirmButton, the password length.
 */
package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-applies the confirm button state whenever the hotspot name or password changes.
 */
class WifiApTextWatcher implements TextWatcher {
    final WifiAPActivity activity;

    WifiApTextWatcher(WifiAPActivity owner) {
        this.activity = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Passes the trimmed name length even when it was the password that changed; for example,
        // "  ab " gives 2.
        this.activity.updateConfirmButton(this.activity.ssidEdit.getText().toString().trim().length());
    }
}
