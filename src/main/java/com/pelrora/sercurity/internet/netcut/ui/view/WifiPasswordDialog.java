/*
 * Dialog for joining or leaving one Wi-Fi network, shown in either a password mode or a free mode
 * chosen by showWifi. In password mode the user types a password, which PasswordLengthWatcher
 * checks before enabling connect, and a checkbox shows or hides it; connect reports onConnect with
 * type 3, or onDisconnect if the network was shown as connected. In free mode the password row is
 * hidden, the free connect button can report type 1, and the checkbox instead adds or removes the
 * SSID in the checked free Wi-Fi list kept by SettingsStore. Every button click closes the dialog,
 * which also clears the password.
 */
package com.pelrora.sercurity.internet.netcut.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.log.Logger;
import com.pelrora.sercurity.internet.netcut.model.wifilist.WifiItem;
import com.pelrora.sercurity.internet.netcut.utils.SettingsStore;

import java.util.regex.Pattern;

public class WifiPasswordDialog extends android.support.v7.app.AppCompatDialog
implements View.OnClickListener, CompoundButton.OnCheckedChangeListener{
	private LinearLayout headLayout;
	private TextView freeNoticeText;
	private TextView checkboxDescription;
	private LinearLayout    bottomButtonLayout;
	private LinearLayout    freeWifiBottomLayout;
	private Button          freeCancelButton;
	private Button          freeConnectButton;
	private ImageView icon = null;
	private TextView ssidText = null;
	private TextView cancelText = null;
	/**
	 * Package-private, like context, so that PasswordLengthWatcher can enable and recolour it.
	 */
	TextView connectText = null;
	private EditText passwordInput = null;
	private CheckBox showPasswordCheckBox = null;
	private JoinWifiListener listener = null;
	private String ssid = null;
	private  LinearLayout passwordLayout = null;
	private boolean visibleFlag = true;
	/**
	 * Set by showWifi; when true, the connect buttons call onDisconnect instead of onConnect.
	 */
	private boolean connected = false;
	private WifiItem wifi = null;
	private boolean freeMode = false;
	/**
	 * True after showWifi resets the checkbox for a different SSID, which tells the unchecked
	 * branch of onCheckedChanged to leave the stored list alone; checking the box sets it back to
	 * false.
	 */
	private boolean ssidChanged =false;
	private TextWatcher passwordWatcher = new PasswordLengthWatcher(this);
	Context context;
	public WifiPasswordDialog(Context context) {
		super(context);
		this.context=context;
	}

	public void setListener(JoinWifiListener joinWifiListener){
		listener = joinWifiListener;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_join_wifi);
		initViews();
	}

	private void initViews(){
		icon = findViewById(R.id.icon);
		ssidText = findViewById(R.id.ssid);
		cancelText = findViewById(R.id.cancel);
		connectText = findViewById(R.id.connect);
		showPasswordCheckBox = findViewById(R.id.checkbox);
		passwordInput = findViewById(R.id.pass);
		passwordLayout = findViewById(R.id.visibleLayout);
		passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
		headLayout = findViewById(R.id.head);
		bottomButtonLayout = findViewById(R.id.ll_BottomButton);
		freeWifiBottomLayout = findViewById(R.id.llFreeWifiBottom);
		freeNoticeText = findViewById(R.id.tvFreeNoticeContent);
		checkboxDescription = findViewById(R.id.tvCheckboxDescription);
		freeCancelButton = findViewById(R.id.freeCancel);
		freeConnectButton = findViewById(R.id.freeConnect);
		freeCancelButton.setOnClickListener(this);
		freeConnectButton.setOnClickListener(this);
		cancelText.setOnClickListener(this);
		connectText.setOnClickListener(this);
		showPasswordCheckBox.setOnCheckedChangeListener(this);
		passwordInput.addTextChangedListener(passwordWatcher);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.cancel) {
			this.dismiss();
		}else if(view.getId() == R.id.connect) {
			if(listener != null) {
				if(!connected) {
					String pass = passwordInput.getText().toString();
					// Type 3 marks a password connect; the text is sent as typed, without the trim
					// the watcher used when checking its length.
					listener.onConnect(ssid, pass, 3);
				}else{
					listener.onDisconnect();
				}
			}
			this.dismiss();
		}else if(view.getId() == R.id.freeCancel){
			this.dismiss();
		}else if(view.getId() == R.id.freeConnect){
			if (listener != null)
			{
				if (!connected)
				{
					// Only a security type of 0 connects here, with an empty password; any other
					// type closes the dialog without calling the listener.
					if (wifi.getSecurityType() == 0)
					{
						listener.onConnect(ssid, "", 1);
					}
				}
				else
				{
					listener.onDisconnect();
				}
			}
			this.dismiss();
		}
	}

	@Override
	public void dismiss() {
		// Clearing the text fires the watcher, which disables connect, so the next show starts
		// with an empty field and a disabled button.
		passwordInput.setText("");
		super.dismiss();
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		if(!freeMode) {
			int len = passwordInput.getText().toString().length();
			// The caret is moved to the end both before and after the transformation is swapped,
			// so it stays after the last character.
			passwordInput.setSelection(len);
			if(isChecked) {
				passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			}else{
				passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
			}
			len = passwordInput.getText().toString().length();
			passwordInput.setSelection(len);
		}
		else
		{
			if(isChecked){
                SettingsStore.getInstance().setFreeWifiDialog(false);
                // All entries are stored as one string, with each new SSID prefixed by two
                // double-quote characters and placed in front: checking Cafe while Home is stored
                // gives ""Cafe""Home.
                SettingsStore.getInstance().setCheckedAllFreeWifi("\"\""+ssid+SettingsStore.getInstance().getCheckedAllFreeWifi());
                ssidChanged=false;
            }else{
                SettingsStore.getInstance().setFreeWifiDialog(true);
                if (!ssidChanged)
                {
                    String allCheckFreeWifi = SettingsStore.getInstance().getCheckedAllFreeWifi();
                    Logger.logWbDebug("cancel check , before allFreeWifi  = "+allCheckFreeWifi);
                    // An empty list leaves nothing to remove, so the method ends here.
                    if (TextUtils.isEmpty(allCheckFreeWifi))
                    {
                        return;
                    }
                    // Splitting on the two-quote separator gives a leading empty entry and then
                    // each SSID: ""Cafe""Home yields an empty string, Cafe and Home.
                    String[] checkFreeWifi = allCheckFreeWifi.split("\"\"");
                    for(int i=0;i<checkFreeWifi.length;i++){
                        if(checkFreeWifi[i].equals(ssid)){
                            String freeWifi="\"\""+checkFreeWifi[i];
                            // Only whole entries go, not the start of a longer SSID in the list.
                            allCheckFreeWifi = allCheckFreeWifi.replaceAll(Pattern.quote(freeWifi) + "(?=\"\"|$)", "");
                            Logger.logWbDebug("cancel check ,after  allCheckFreeWifi = "+allCheckFreeWifi);
                            SettingsStore.getInstance().setCheckedAllFreeWifi(allCheckFreeWifi);
                            break;
                        }
                    }
                }
            }

		}
	}


	public void showWifi(WifiItem wifi,boolean isConnected,boolean isFreeWifi)
	{
		if(wifi != null){
			super.show();
			this.wifi = wifi;
			ssid = wifi.getSsid();
			// freeMode is set before the checkbox reset below, so onCheckedChanged takes the
			// branch for this dialog's mode.
			freeMode = isFreeWifi;
			icon.setBackgroundResource(R.drawable.ic_dialog_wifi_input);
			// The checkbox is reset only when this SSID differs from the free Wi-Fi SSID that
			// SettingsStore holds; otherwise it keeps its state from the last show.
			if(!SettingsStore.getInstance().getFreeWifiConnectSsid().equals(wifi.getSsid()))
			{
                // Set first: setChecked runs onCheckedChanged at once, which must see the new SSID.
                ssidChanged=true;
                showPasswordCheckBox.setChecked(false);
				Logger.logWbDebug(" isReset  ssid = "+ssid);
            }
			if(!isFreeWifi)
			{
				String title = "" + ssid;
				if(context != null) {
					title = context.getString(R.string.wifi_ssid_title) + ssid;
				}
				ssidText.setText(title);
				connected = isConnected;
				connectText.setEnabled(false);
				headLayout.setBackgroundResource(R.color.theme);
				passwordInput.setVisibility(View.VISIBLE);
				bottomButtonLayout.setVisibility(View.VISIBLE);
				freeNoticeText.setVisibility(View.GONE);
				if(context != null) {
					checkboxDescription.setText(context.getString(R.string.wifi_show_password));
				}
				freeWifiBottomLayout.setVisibility(View.GONE);
				// When connected, the password row is hidden and the button becomes an enabled
				// disconnect action.
				if(isConnected){
					passwordInput.setVisibility(View.GONE);
					passwordLayout.setVisibility(View.GONE);
                    String newString;
                    if(context != null){
						newString = context.getString(R.string.wifi_dialog_disconnect);
					}else{
						// Plain fallback labels are used only when no context was given.
						newString = "DISCONNECT";
					}
					connectText.setText(newString);
					connectText.setEnabled(true);
				}else{
					String newString;
					if(context != null){
						newString = context.getString(R.string.wifi_join_dia_connect);
					}else{
						newString = "CONNECT";
					}
					passwordInput.setVisibility(View.VISIBLE);
					passwordLayout.setVisibility(View.VISIBLE);
					connectText.setText(newString);
					//password is empty so that not be enabled , will be enabled after watcher
					connectText.setEnabled(false);
				}
			}else{
				// Free mode hides the password field and the normal buttons, and shows the free
				// notice and the free button row instead.
				headLayout.setBackgroundResource(R.drawable.dialog_title_gradient_bg);
				ssidText.setText(ssid);
				connected = isConnected;
				passwordInput.setVisibility(View.GONE);
				bottomButtonLayout.setVisibility(View.GONE);
				freeNoticeText.setVisibility(View.VISIBLE);
				if(context != null) {
					freeNoticeText.setText(context.getString(R.string.connect_free_wifi_notice));
					checkboxDescription.setText(context.getString(R.string.free_wifi_description));
				}
				freeWifiBottomLayout.setVisibility(View.VISIBLE);
				connected = isConnected;
			}
		}
	}

	/**
	 * Callback for the dialog's results; onConnect receives the SSID, the password and a type, 3
	 * for password connects or 1 for free connects.
	 */
	public static interface JoinWifiListener{
		void onConnect(String ssid, String pass, int type);
		void onDisconnect();
	}

}
