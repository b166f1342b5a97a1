/*
 * Text watcher for the Wi-Fi password field. It enables the dialog's connect button in the theme
 * colour once the trimmed text has 8 or more characters, and greys and disables the button
 * otherwise.
 */
package com.pelrora.sercurity.internet.netcut.ui.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelrora.sercurity.internet.netcut.R;

class PasswordLengthWatcher implements TextWatcher {
    final WifiPasswordDialog dialog;
    String text;
    PasswordLengthWatcher(WifiPasswordDialog dialog) {
        this.dialog = dialog;
    }

    public void afterTextChanged(Editable editable) {

    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count)
    {
        // Because of the trim, spaces at the edges don't count: seven letters plus a trailing
        // space still leave the button disabled.
        text = String.valueOf(charSequence).trim();
        if (text.length() >= 8) {
            dialog.connectText.setEnabled(true);
            dialog.connectText.setTextColor(dialog.context.getResources().getColor(R.color.theme));
            return;
        }
        dialog.connectText.setTextColor(dialog.context.getResources().getColor(R.color.black_47));
        dialog.connectText.setEnabled(false);
    }
}
