/*
 * Dialog for one Wi-Fi entry that shows its SSID with a connect button and a forget button,
 * showing one or both depending on whether the network is saved and usable. Any click passes the
 * clicked view's id and the shown WifiItem to the LongClickListener and then dismisses, so the
 * caller tells the actions apart by view id.
 */
package com.pelrora.sercurity.internet.netcut.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.model.wifilist.WifiItem;

public class LongClickDialog extends android.support.v7.app.AppCompatDialog
implements View.OnClickListener {
	private Context context;
	
	private TextView ssidText = null;
	private TextView connectButton;
	private TextView forgetButton;
	private LongClickListener listener = null;
	private WifiItem wifi;
	
	public LongClickDialog(Context context) {
		super(context);
		this.context=context;
	}

	public void setListener(LongClickListener longClickListener){
		listener = longClickListener;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_long_click);
		initViews();
	}
	
	private void initViews() {
		ssidText = findViewById(R.id.ssid);
		connectButton = findViewById(R.id.connect_it);
		forgetButton = findViewById(R.id.forgot_it);
		connectButton.setOnClickListener(this);
		forgetButton.setOnClickListener(this);
	}
	


	@Override
	public void onClick(View view) {
		if(listener != null){
			// The raw view id is passed on, so callers compare it with the layout's button ids.
			listener.onAction(view.getId(),wifi);
		}
		this.dismiss();
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}
	
	
	public void showWifi(WifiItem item,boolean isSavedWifi,boolean isUsableWifi){
		if(item != null){
			// Show comes first because the first call runs onCreate, which creates the views used
			// below.
			super.show();
			wifi = item;
			ssidText.setText(wifi.getSsid());
			//存在,可用
			if(isSavedWifi && isUsableWifi){
				forgetButton.setVisibility(View.VISIBLE);
				connectButton.setVisibility(View.GONE);
			
			}else if(!isSavedWifi && !isUsableWifi){
				connectButton.setVisibility(View.VISIBLE);
				forgetButton.setVisibility(View.GONE);
			}else{
				// Saved but not usable, or usable but not saved, lands here and offers both
				// actions.
				connectButton.setVisibility(View.VISIBLE);
				forgetButton.setVisibility(View.VISIBLE);
			}
		}
	}
	
	

	public static interface LongClickListener{
		void onAction(int actionId,WifiItem item);
	}
}
