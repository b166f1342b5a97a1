/*
 * A dialog with an icon, a title, a message and two buttons. showWithSsid fills it with a fixed
 * title and a message naming the given SSID, and hides the password field and the extra layout.
 * Each button tells the optional JoinWifiListener which one was pressed and then closes the
 * dialog, so callers react through the listener rather than through the dialog's own dismiss
 * hooks.
 */
package com.pelrora.sercurity.internet.netcut.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.log.Logger;

public class JoinWifiDialog extends android.support.v7.app.AppCompatDialog implements View.OnClickListener {
    private ImageView iconView;
    private TextView ssidView;
    private EditText passwordView;
    private TextView contentDesView;
    private TextView contentView;
    private LinearLayout visibleLayout;
    private TextView cancelButton;
    private TextView connectButton;

    private Context context;
    /**
     * Optional; it may stay null, and every button path checks it before calling it.
     */
    private JoinWifiListener listener;


    public interface JoinWifiListener {
        void onConnectClicked();
        void onCancelClicked();
    }

    public void setListener(JoinWifiListener listener) {
        this.listener = listener;
    }

    public JoinWifiDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Only the cancel and connect ids are handled. A click on any other view that uses this
        // listener does nothing and leaves the dialog open.
        int id = v.getId();
        if (id == R.id.cancel) {
            if (listener != null) {
                listener.onCancelClicked();
            }
            dismiss();
        } else if (id == R.id.connect) {
            if (listener != null) {
                listener.onConnectClicked();
            }
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields exist only after this runs, and Dialog.show() triggers onCreate the
        // first time it is called.
        setContentView(R.layout.dialog_join_wifi);
        initViews();
    }

    private void initViews() {
        iconView = findViewById(R.id.icon);
        ssidView = findViewById(R.id.ssid);
        passwordView = findViewById(R.id.pass);

        contentView = findViewById(R.id.content);
        contentDesView = findViewById(R.id.contentDes);
        visibleLayout = findViewById(R.id.visibleLayout);

        cancelButton = findViewById(R.id.cancel);
        connectButton = findViewById(R.id.connect);

        cancelButton.setOnClickListener(this);
        connectButton.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void showWithSsid(String connSSID) {
        // show() must come before the view setup below, because it runs onCreate and fills the
        // view fields; setting them up first would hit null fields. connSSID must not be null,
        // since its length is read below.
        super.show();
        iconView.setBackgroundResource(R.drawable.wifiscan_dialog_icon);
        ssidView.setText(context.getString(R.string.home_wifi_sec_title));
        passwordView.setVisibility(View.GONE);
        // The SSID is passed as the format argument of the message. Example: if the formatted
        // content is 40 characters long and the SSID is "Home" (4 characters), the colour span
        // below runs from index 35 to 40.
        String content = context.getString(R.string.wifiscan_dialog_content, new Object[]{connSSID});
        Logger.logDebugWithTag("mytest", "wifiscandialog show content = " + content + ", connSSID len = " + connSSID.length() + ", ssid len = " + content.length());
        Spannable span = new SpannableString(content);
        // The colour covers the last connSSID.length() + 1 characters of the content. This assumes
        // the formatted string ends with the SSID plus one more character.
        span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.new_background_color)), content.length() - connSSID.length() - 1, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        this.contentView.setText(span);
        this.contentView.setVisibility(View.VISIBLE);
        this.contentDesView.setText(context.getString(R.string.wifiscan_dialog_contentDes));
        this.contentDesView.setVisibility(View.VISIBLE);
        // Only the icon, title, message and description stay visible; the password field and the
        // extra layout are hidden for this mode.
        this.visibleLayout.setVisibility(View.GONE);
        connectButton.setText(context.getResources().getString(R.string.wifiscan_dialog_button));
        connectButton.setTextColor(context.getResources().getColor(R.color.new_background_color));
    }
}
