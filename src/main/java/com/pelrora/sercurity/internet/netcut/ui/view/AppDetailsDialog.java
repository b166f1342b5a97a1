/*
 * Dialog that shows one installed app's icon, package name, version, file size and install date,
 * and reports taps on its stop or uninstall row to an AppDetailsListener. The layout is inflated
 * in onCreate, so the views exist only after the first show, which is why showApp calls show
 * before filling them. Every click, cancel included, ends by dismissing the dialog.
 */
package com.pelrora.sercurity.internet.netcut.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.model.data.AppItem;

import java.io.File;
import java.text.SimpleDateFormat;

public class AppDetailsDialog extends android.support.v7.app.AppCompatDialog
implements View.OnClickListener {

	private ImageView icon = null;
	private TextView nameText;
	private TextView versionText;
	private TextView storageText;
	private TextView installText;
	private LinearLayout stopLayout;
	private LinearLayout uninstallLayout;
	private TextView cancelText;
	private AppDetailsListener listener;
	/**
	 * Set by showApp and read by onClick, which expects it to be non-null.
	 */
	private AppItem app;

	private Context context;

	public AppDetailsDialog(Context context) {
		super(context);
		this.context=context;
	}

	public void setListener(AppDetailsListener detailsListener) { listener = detailsListener;}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_monitor_details);
		initViews();
	}

	private void initViews() {
		icon = findViewById(R.id.icon);
		nameText = findViewById(R.id.app_name);
		versionText = findViewById(R.id.tvVersion);
		storageText = findViewById(R.id.tvStorage);
		installText = findViewById(R.id.tvInstall);
		stopLayout = findViewById(R.id.llStop);
		uninstallLayout = findViewById(R.id.llUninstall);
		cancelText = findViewById(R.id.tvCancel);
		stopLayout.setOnClickListener(this);
		uninstallLayout.setOnClickListener(this);
		cancelText.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		// The stop row and the uninstall row both hand the app's title to the listener; the cancel
		// text sends nothing.
		if(id == R.id.llStop) {
			if(listener != null) {
				listener.onAppAction(app.getTitle());
			}
		}else if(id == R.id.llUninstall) {
			if(listener != null) {
				listener.onAppAction(app.getTitle());
			}
		}

		this.dismiss();
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}


	public void showApp(AppItem item) {
		if(item != null) {
			// Show comes first because the first call runs onCreate, which creates the views set
			// below.
			super.show();
			app = item;
			icon.setBackground(item.getIcon());
			nameText.setText(item.getPackageName());
			versionText.setText(item.getVersion());
			// File.length gives the byte count of the file at the item's path, or 0 if no such
			// file exists; formatFileSize turns that count into a human-readable size.
			long size = new File(item.getPath()).length();
			storageText.setText(Formatter.formatFileSize(this.getContext(), size));
			SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
			installText.setText(format.format(item.getInstallTime()));
		}
	}

	public static interface AppDetailsListener {
		void onAppAction(String title);
	}
}
