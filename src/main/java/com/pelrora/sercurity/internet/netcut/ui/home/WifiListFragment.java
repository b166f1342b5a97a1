/*
 * Shows nearby Wi-Fi networks in a list. Taps and long presses either start connections or open
 * dialogs, and connection events are written into each row's connectStatus marker. onCreateView
 * binds the views and builds the adapter and three dialogs. onStart calls refresh, which rebuilds
 * the WifiListManager and handler, checks the location permission, and starts the helper only when
 * that permission is granted. Scan results arrive in onWifiListUpdated, which copies the connected
 * row to index 1 and hands the list to the adapter; the connecting, wrong-password, success and
 * failure callbacks edit the adapter's rows in place and redraw them. Shared fields such as
 * waitingConnect, pendingSsid, connectedSsid and fromSwitch tie the tap handlers, dialogs and scan
 * updates together.
 */
package com.pelrora.sercurity.internet.netcut.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ViewStubCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.pelrora.sercurity.internet.netcut.BoosterApplication;
import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.adapter.SafeLinearLayoutManager;
import com.pelrora.sercurity.internet.netcut.adapter.WifiListAdapter;
import com.pelrora.sercurity.internet.netcut.analytics.AnalyticsHelper;
import com.pelrora.sercurity.internet.netcut.helper.wifi.LocationChecker;
import com.pelrora.sercurity.internet.netcut.helper.wifi.WifiListCallback;
import com.pelrora.sercurity.internet.netcut.wifilist.WifiListManager;
import com.pelrora.sercurity.internet.netcut.log.Logger;
import com.pelrora.sercurity.internet.netcut.log.StatusCodes;
import com.pelrora.sercurity.internet.netcut.model.wifilist.WifiItem;
import com.pelrora.sercurity.internet.netcut.listener.ToggleListener;
import com.pelrora.sercurity.internet.netcut.listener.WifiListPresenter;
import com.pelrora.sercurity.internet.netcut.ui.activity.WifiCheckActivity;
import com.pelrora.sercurity.internet.netcut.ui.view.JoinWifiDialog;
import com.pelrora.sercurity.internet.netcut.ui.view.WifiPasswordDialog;
import com.pelrora.sercurity.internet.netcut.ui.view.LongClickDialog;
import com.pelrora.sercurity.internet.netcut.utils.ActivityHandler;
import com.pelrora.sercurity.internet.netcut.utils.AppInfoUtils;
import com.pelrora.sercurity.internet.netcut.utils.NetUtils;
import com.pelrora.sercurity.internet.netcut.utils.NetworkUtils;
import com.pelrora.sercurity.internet.netcut.utils.SettingsStore;
import com.pelrora.sercurity.internet.netcut.utils.WifiManagerHelper;
import com.pelrora.sercurity.internet.netcut.utils.WifiState;

import java.util.List;

/**
 * Implements the adapter's click listeners, the presenter's view, the list callback and the
 * listeners of all three dialogs, so every one of their events lands in this one object and works
 * on the same fields.
 */
public class WifiListFragment extends Fragment
        implements WifiListAdapter.OnItemLongClickListener, WifiListAdapter.OnItemClickListener, WifiListPresenter.WifiListView, WifiListCallback,
        JoinWifiDialog.JoinWifiListener, WifiPasswordDialog.JoinWifiListener, LongClickDialog.LongClickListener,
        DialogInterface.OnDismissListener {

    private WifiManager wifiManager = null;
    private WifiListManager wifiHelper = null;
    private WifiListAdapter adapter = null;
    private RecyclerView recyclerView = null;
    private WifiPasswordDialog passwordDialog = null;
    private JoinWifiDialog scanDialog;
    private ConnectivityManager connectivityManager = null;
    private View rootView;
    private View emptyView;
    private TextView wifiEnableView;
    private View wifiDisableView;
    private boolean wifiEnabled;
    /**
     * Row index of the last tap. It is -1 until onItemClick runs, and onWifiConnectedFailed
     * returns early while it is still -1; onDisconnect also reads it.
     */
    private int clickedPosition = -1;
    private boolean connected;
    /**
     * SSID of the current connection without quotes. markConnectedItem and onWifiConnectedSuccess
     * set it, onWifiDisconnected clears it, and initWifi can seed it from WifiState.
     */
    private String connectedSsid = null;
    private List<WifiItem> wifiList = null;
    /**
     * Gate read by onWifiListUpdated. It starts true, so the first scan results are shown.
     */
    private boolean waitingConnect = true;
    private WifiListHandler handler;
    private LongClickDialog itemMenuDialog;
    private TextView uploadView;
    private TextView downloadView;
    private View dataLayout;

    /**
     * SSID given to the last onConnect with security 1 or 3. It is cleared when a scan shows that
     * SSID connected or when a wrong password is reported.
     */
    private String pendingSsid = "";
    /**
     * Turns true once a non-empty scan with a non-null row is seen. A delayed handler message
     * posted after an empty scan can set it back to false.
     */
    private boolean flurrySent = false;
    private boolean resumed = false;
    private View permissionView;
    /**
     * Last SSID a wrong-password toast was shown for. It is emptied before each new probe, so the
     * same network can raise the toast again.
     */
    private String errorSsid;
    private Button permissionButton;
    private boolean hasLocationPermission;
    private TextView connectionTypeView;
    private Button boosterButton;
    private long startTime;
    /**
     * True when the host activity's intent carried switch_wifi. onPause, onConnectClicked and
     * onCancelClicked clear it, so the scan dialog can only appear before the first pause.
     */
    private boolean fromSwitch = false;
    /**
     * SSID from the check_wifi_name extra. It is null when the activity exists but the extra is
     * absent; TextUtils.isEmpty in showScanDialogIfNeeded treats that as empty.
     */
    private String checkedSsid = "";
    /**
     * Last password passed to onConnect.
     */
    private String password = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            // The launch extras are read once per fragment instance. A missing switch_wifi gives
            // false.
            fromSwitch = getActivity().getIntent().getBooleanExtra("switch_wifi", false);
            checkedSsid = getActivity().getIntent().getStringExtra("check_wifi_name");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.wifilist_frame_layout, null);
        // The views must be bound here, before onStart, because initWifi reads dataLayout and
        // rootView.
        bindViews(rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Receives Wi-Fi enabled and location permission changes. It may be null, so every call site
     * checks it first.
     */
    ToggleListener callback;

    /**
     * Reports whether the helper is running, creating the helper first if refresh has not run yet.
     * Without a callback it does nothing.
     */
    public void syncWifiEnabled() {
        if (callback != null) {
            if (wifiHelper == null) {
                wifiHelper = new WifiListManager(this);
            }
            callback.onEnabledChanged(wifiHelper.isRunning());
        }
    }

    public void setCallback(ToggleListener callback) {
        this.callback = callback;
    }

    private void initWifi() {
        wifiManager = (WifiManager) BoosterApplication.getAppContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        connectivityManager = (ConnectivityManager) BoosterApplication.getAppContext().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A new handler and a new helper are built on every refresh, so each onStart replaces the
        // ones made before.
        handler = new WifiListHandler(getActivity());
        this.wifiHelper = new WifiListManager(this);
        startTime = System.currentTimeMillis();
        // connectedSsid is seeded from WifiState only when its network type is 0; otherwise it
        // keeps its previous value.
        if (WifiState.getInstance().getNetworkType() == 0) {
            connectedSsid = WifiState.getInstance().getSsid();
        }
        // updateVisibility reads wifiEnabled, so it must be set before showNoData below.
        this.wifiEnabled = wifiHelper.isRunning();
        if (callback != null) {
            callback.onEnabledChanged(wifiEnabled);
        }

        // Resets both traffic labels to the no-data text and reapplies list visibility from
        // wifiEnabled.
        showNoData();

        int permissionCheck = AppInfoUtils.checkPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
        // Without the permission the data layout is hidden and the no-permission stub is inflated
        // only once.
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            hasLocationPermission = false;
            AnalyticsHelper.logEvent("expert_nopermission ");
            if (callback != null) {
                callback.onLocationPermissionChanged(false);
            }
            dataLayout.setVisibility(View.GONE);
            // A ViewStub can be inflated only once, so permissionView is kept after the first
            // inflation and later refreshes reuse it.
            if (permissionView == null) {
                permissionView = ((ViewStubCompat) rootView.findViewById(R.id.wifi_no_permission)).inflate();
                permissionButton = permissionView.findViewById(R.id.permission);
                permissionButton.setOnClickListener(new LocationPermissionClickListener(this));
            }
        } else {
            hasLocationPermission = true;
            // The helper is started only on this path. Without the permission it is built but not
            // started here.
            this.wifiHelper.start();
            // Only when the permission view was inflated earlier is the data layout restored and
            // the callback told. Otherwise this branch leaves the layout as inflated and does not
            // call the callback.
            if (permissionView != null) {
                dataLayout.setVisibility(View.VISIBLE);
                permissionView.setVisibility(View.GONE);
                if (callback != null) {
                    callback.onLocationPermissionChanged(true);
                }
            }
        }
    }

    /**
     * Wires the list, adapter and dialogs to this fragment as their listener. The dialogs are
     * built once per view and reused for every row.
     */
    private void bindViews(View view) {
        dataLayout = view.findViewById(R.id.wifi_data_layout);
        connectionTypeView = view.findViewById(R.id.connection_type);
        uploadView = view.findViewById(R.id.connection_data_upload);
        downloadView = view.findViewById(R.id.connection_data_download);

        recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new SafeLinearLayoutManager(getContext()));
        adapter = new WifiListAdapter(getContext());
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        recyclerView.setAdapter(adapter);

        passwordDialog = new WifiPasswordDialog(getContext());
        passwordDialog.setListener(this);
        // The dismiss listener opens the list to scan updates again; see onDismiss.
        passwordDialog.setOnDismissListener(this);

        itemMenuDialog = new LongClickDialog(getContext());
        itemMenuDialog.setListener(this);

        scanDialog = new JoinWifiDialog(getContext());
        // Touching outside the scan dialog does not close it, so only its own controls do.
        scanDialog.setCanceledOnTouchOutside(false);
        scanDialog.setListener(this);

        boosterButton = view.findViewById(R.id.booster_btn);
        boosterButton.setOnClickListener(new BoosterScanClickListener(this));

        emptyView = view.findViewById(R.id.no_available_wifi);
        wifiEnableView = view.findViewById(R.id.wifi_enable);
        wifiEnableView.setOnClickListener(new WifiSwitchClickListener(this));
        wifiDisableView = view.findViewById(R.id.wifi_disable);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start re-runs the whole Wi-Fi setup and permission check, so the permission state
        // is read again whenever the fragment becomes visible.
        refresh();
    }

    @Override
    public void onStop() {
        // Open dialogs are dismissed before the fragment stops. Dismiss failures are logged and
        // ignored, so super.onStop always runs.
        if (itemMenuDialog != null && itemMenuDialog.isShowing()) {
            try {
                itemMenuDialog.dismiss();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (passwordDialog != null && passwordDialog.isShowing()) {
            try {
                passwordDialog.dismiss();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        super.onStop();
    }

    public void refresh() {
        initWifi();
        NetworkUtils.showConnectionType(this.connectionTypeView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // wifiHelper is null only if onStart has not run. Registering the listener here pairs with
        // removing it in onPause.
        if (wifiHelper != null) {
            wifiHelper.init(getContext());
            wifiHelper.addListener(this);
        }
    }

    public void updateConnType() {
        Logger.logDebugWithTag("test", "WifiListFragment setConnType");
        NetworkUtils.showConnectionType(connectionTypeView);
    }

    /**
     * Turning Wi-Fi on resets the helper when it is ACTIVE and switches Wi-Fi on. Turning it off
     * switches it off. The list is hidden and the disabled view is shown when it is off.
     */
    public void setWifiEnabled(boolean enable) {
        wifiEnabled = enable;
        if (enable) {
            // The helper singleton is reset before Wi-Fi is switched on, and only while its status
            // is ACTIVE.
            if (WifiManagerHelper.getInstance().getStatus() == StatusCodes.ACTIVE) {
                WifiManagerHelper.getInstance().reset();
            }
            wifiHelper.enableWifi();
        } else {
            wifiHelper.disableWifi();
        }
        // Same visibility rules as updateVisibility, applied from the new flag.
        if (enable) {
            recyclerView.setVisibility(View.VISIBLE);
            wifiDisableView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            wifiDisableView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Re-sends the last permission result, as recorded by initWifi or onRequestPermissionsResult.
     */
    public void notifyPermissionState() {
        if (callback != null) {
            callback.onLocationPermissionChanged(this.hasLocationPermission);
        }
    }

    public void showDataUsage(String upload, String download) {
        // uploadView is null before onCreateView, so calls that arrive earlier are ignored.
        if (uploadView != null) {
            uploadView.setText(upload);
            downloadView.setText(download);
            updateVisibility();
        }
    }

    public void showNoData() {
        if (uploadView != null) {
            uploadView.setText(R.string.wifi_no_data);
            downloadView.setText(R.string.wifi_no_data);
            updateVisibility();
        }
    }

    private void updateVisibility() {
        if (wifiEnabled) {
            recyclerView.setVisibility(View.VISIBLE);
            wifiDisableView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            wifiDisableView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, matching a single-permission request.
        if (null != grantResults && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 103: request code of the location permission request for the wifi list
                if (requestCode == 103) {
                    // If the permission is granted but location services are off, the location
                    // settings screen opens and the no-permission view stays. The next refresh
                    // checks again.
                    if (LocationChecker.isLocationDisabled(getContext())) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        try {
                            startActivity(intent);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        if (callback != null) {
                            callback.onLocationPermissionChanged(true);
                        }
                        if (permissionView != null) {
                            permissionView.setVisibility(View.GONE);
                        }
                        dataLayout.setVisibility(View.VISIBLE);
                        hasLocationPermission = true;
                        wifiHelper.start();
                    }
                }
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                hasLocationPermission = false;
                Toast.makeText(getActivity(), getString(R.string.request_permission_failed), Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                intent.setData(uri);
                try {
                    startActivity(intent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // release and addListener(null) undo the init and addListener calls of onResume.
        if (wifiHelper != null) {
            wifiHelper.release(getContext());
            wifiHelper.addListener(null);
        }
        // Clearing fromSwitch means the scan dialog cannot appear again after this pause.
        fromSwitch = false;
    }

    @Override
    public void onDestroy() {
        if (wifiHelper != null) {
            wifiHelper.detach();
        }
        if (handler != null) {
            // Messages 0 and 1 are the only kinds this handler receives. Both are removed before
            // it is dropped, so no delayed message runs after destroy.
            handler.removeMessages(0);
            handler.removeMessages(1);
            handler = null;
        }
        if (passwordDialog != null) {
            passwordDialog.setListener(null);
            passwordDialog.setOnDismissListener(null);
        }
        passwordDialog = null;

        if (itemMenuDialog != null) {
            itemMenuDialog.setListener(null);
        }

        if (scanDialog != null) {
            scanDialog.setListener(null);
        }

        super.onDestroy();
    }

    @Override
    public void onWifiListUpdated(List<WifiItem> vList) {
        // Set to false by onItemClick on a network that is not connected and back to true once a
        // probe is started or the password dialog closes. While it is false, scan results are
        // ignored so the list does not redraw under an open dialog.
        if (!waitingConnect) {
            return;
        }
        // With Wi-Fi off, results are ignored and the disabled view set by updateVisibility stays.
        if (!wifiEnabled) {
            return;
        }
        // The list object is kept and changed in place below: markConnectedItem adds to it and the
        // removal loop takes from it.
        this.wifiList = vList;
        if (vList == null || vList.isEmpty()) {
            if (emptyView.getVisibility() == View.GONE) {
                emptyView.setVisibility(View.VISIBLE);
            }
            if (recyclerView.getVisibility() == View.VISIBLE) {
                recyclerView.setVisibility(View.GONE);
            }
            // A null list leaves the adapter's old rows untouched; an empty one clears them.
            if (vList != null && adapter != null) {
                adapter.setData(vList);
                adapter.notifyDataSetChanged();
            }
            // Posts message 0 carrying flurrySent as it is now. Thirty seconds later the handler
            // sets flurrySent to false only if the carried value was false; a message posted while
            // it was true changes nothing.
            if (handler != null) {
                Message msg = Message.obtain();
                msg.what = 0;
                msg.obj = flurrySent;
                handler.sendMessageDelayed(msg, 30 * 1000);
            }
            Logger.logWbDebug("flurry status 2");
            return;
        } else {
            if (emptyView.getVisibility() == View.VISIBLE) {
                emptyView.setVisibility(View.GONE);
            }
            if (recyclerView.getVisibility() == View.GONE) {
                recyclerView.setVisibility(View.VISIBLE);
            }

            //标记已连接
            markConnectedItem(vList);

            // flurrySent turns true as soon as one non-null row is seen; the loop does nothing
            // else.
            for (WifiItem v : vList) {
                if (null != v) {
                    if (!flurrySent) {
                        Logger.logWbDebug("flurry send  state = 1");
                        flurrySent = true;
                    }
                }
            }
        }

        if (adapter != null) {
            // A pending connection counts as done once connectedSsid, possibly just updated by
            // markConnectedItem, equals it.
            if (!TextUtils.isEmpty(connectedSsid) && !TextUtils.isEmpty(pendingSsid) && connectedSsid.equals(pendingSsid)) {
                pendingSsid = "";
            }
            // Only indices above 1 are checked, so the copy at index 1 survives. At most one row
            // is removed per update, because of the break.
            for (int i = 0; i < vList.size(); i++) {
                WifiItem item = vList.get(i);
                if (i > 1 && null != item && item.connectStatus.equals("connected")) {
                    vList.remove(i);
                    break;
                }
            }

            // Runs on the final list, before it reaches the adapter.
            showScanDialogIfNeeded(vList);

            adapter.setData(vList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the scan dialog when the activity was opened with switch_wifi and the device is on a
     * network other than check_wifi_name. Example: checkedSsid is Home, the first connected row is
     * Cafe and fromSwitch is true, so the dialog shows Cafe; if the row were Home, nothing shows.
     */
    private void showScanDialogIfNeeded(List<WifiItem> vList) {
        boolean isConnected = false;
        String currentSSID = "";
        for (WifiItem item : vList) {
            if (item.connectStatus.equals("connected")) {
                isConnected = true;
                currentSSID = item.getSsid();
                break;
            }
        }
        Logger.logDebugWithTag("mytest", "isShowWifiScanDialog isConnected = " + isConnected
                + ", currentSSID = " + currentSSID + ",checkedSSID = " + checkedSsid + ",isFromSwitch = " + fromSwitch);
        if (isConnected && !TextUtils.isEmpty(currentSSID) && !TextUtils.isEmpty(checkedSsid)
                && !currentSSID.equals(checkedSsid) && fromSwitch) {
            // Checking isShowing stops repeated scans from reopening the same dialog.
            if (!scanDialog.isShowing()) {
                scanDialog.showWithSsid(currentSSID);
            }
        }
    }

    @Override
    public WifiManager getWifiManager() {
        // Null until initWifi runs.
        return this.wifiManager;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Marks the row whose SSID equals the given one, with quotes removed, as
     * "connecting" and clears the marker on every other row.
     */
    @Override
    public void onWifiConnecting(String ssid) {
        // A null or empty SSID changes nothing. A quoted "Home" becomes Home and matches the row
        // whose getSsid() is Home.
        if (ssid != null && ssid.length() > 0) {
            ssid = ssid.replace("\"", "");
            // Rows are edited in place in the adapter's list, then one full redraw follows.
            List<WifiItem> vList = this.adapter.getData();

            if (vList != null && vList.size() > 0) {
                for (int i = 0; i < vList.size(); i++) {
                    if (null != vList.get(i)) {
                        if (ssid.equals(vList.get(i).getSsid())) {
                            vList.get(i).connectStatus = "connecting";
                        } else {
                            vList.get(i).connectStatus = "";
                        }
                    }
                }

                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Any row that has a non-empty connectStatus marker gets flagged as a wrong-password network. The
     * toast appears once per SSID until errorSsid changes or is cleared.
     */
    @Override
    public void onWifiWrongPass(String ssid) {
        Logger.logWbDebug("onWifiWrongPass ... ssid = " + ssid + ", mErrorSsid = " + errorSsid);
        boolean needToast = false;
        // needToast is true only for a non-empty SSID that differs from the last one toasted.
        if (ssid != null && ssid.length() > 0) {
            if (!ssid.equals(errorSsid)) {
                errorSsid = ssid;
                needToast = true;
            }
        }
        if (!TextUtils.isEmpty(pendingSsid)) {
            pendingSsid = "";
        }
        if (adapter != null) {
            List<WifiItem> vList = this.adapter.getData();
            boolean change = false;
            if (vList != null && vList.size() > 0) {
                for (int i = 0; i < vList.size(); i++) {
                    // The flag is saved in SettingsStore for each SSID; markConnectedItem clears
                    // it once that network shows up as connected.
                    if (vList.get(i).connectStatus.length() > 0) {
                        vList.get(i).connectStatus = "";
                        vList.get(i).wrongPassword = true;
                        SettingsStore.getInstance().setKeyWrongPwd(vList.get(i).getSsid(), true);
                        change = true;
                    }
                }

                // Both the toast and the redraw need at least one changed row and a new SSID.
                if (change && needToast) {
                    try {
                        Toast.makeText(getContext(), ssid + " " + getResources().getString(R.string.wifi_list_toast_wrong_pass), Toast.LENGTH_SHORT).show();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Syncs the list with the Wi-Fi the device is on now. The matching row
     * becomes "connected" and the other markers are cleared. It redraws only if something changed.
     */
    @Override
    public void onWifiConnectedSuccess() {
        String curSsid = null;

        // curSsid stays null unless Wi-Fi is connected, and in that case nothing below runs.
        if (NetUtils.isWifiConnected(BoosterApplication.getAppContext())) {
            curSsid = NetworkUtils.getCurrentSsid(BoosterApplication.getAppContext());
        }

        Logger.logWbDebug("onWifiConnectedSuccess ui receive connected " + curSsid);

        if (curSsid != null && curSsid.length() > 0) {

            curSsid = curSsid.replace("\"", "");
            connectedSsid = curSsid;

            if (this.adapter != null) {
                List<WifiItem> vList = this.adapter.getData();
                Logger.logWbDebug("onWifiConnectedSuccess vList size = " + vList.size());
                boolean update = false;
                if (vList != null && vList.size() > 0) {
                    for (int i = 0; i < vList.size(); i++) {
                        // Rows that are null or have no SSID are skipped.
                        if (null != vList.get(i) && null != vList.get(i).getSsid()) {
                            if (vList.get(i).getSsid().equals(curSsid)) {
                                Logger.logWifiVerbose("ui receive connected " + curSsid);
                                // update becomes true only when a marker actually changes, so
                                // repeated success events do not redraw.
                                if (!vList.get(i).connectStatus.equals("connected")) {
                                    vList.get(i).connectStatus = "connected";
                                    update = true;
                                }
                            } else if (vList.get(i).connectStatus.length() != 0) {
                                vList.get(i).connectStatus = "";
                                update = true;
                            }
                        }
                    }
                }
                if (update) {
                    adapter.notifyDataSetChanged();
                }
            }

        }
    }

    /**
     * Handles a failed connection. It runs only after a row was tapped,
     * since clickedPosition stays -1 until then.
     */
    @Override
    public void onWifiConnectedFailed() {
        if (clickedPosition == -1) {
            return;
        }
        // The row at the tapped index is redrawn with itself as the payload, then a failure toast
        // is shown.
        WifiItem item = adapter.getItem(clickedPosition);
        Logger.logWbDebug("WifiListView  onWifiConnectedFailed ");
        if (item.getSecurityType() == 0) {
        }
        adapter.notifyItemChanged(clickedPosition, item);
        Toast.makeText(getContext(), getResources().getString(R.string.wifi_connected_failed), Toast.LENGTH_SHORT).show();

        // The connected row is redrawn too; it is the first row whose SSID equals connectedSsid.
        if (!TextUtils.isEmpty(connectedSsid)) {
            List<WifiItem> vList = this.adapter.getData();
            int n = vList.size();
            for (int i = 0; i < n; i++) {
                WifiItem connectedItem = vList.get(i);
                if (null != connectedItem && connectedItem.getSsid().equals(connectedSsid)) {
                    adapter.notifyItemChanged(i, connectedItem);
                    break;
                }
            }
        }
    }

    /**
     * Clears connectedSsid when the network disconnects.
     */
    @Override
    public void onWifiDisconnected() {
        Logger.logWbDebug("onWifiDisconnected ...");
        // pendingSsid is left as it is, so only a later match or a wrong-password report clears
        // it.
        connectedSsid = null;
    }

    @Override
    public void hideConnecting() {

    }

    @Override
    public void showConnected() {

    }

    @Override
    public void showDisconnected() {

    }

    @Override
    public void showPermissionDenied() {

    }

    /**
     * For a tapped row, this does one of three things: nothing, a direct probe, or opening the
     * password dialog.
     */
    @Override
    public void onItemClick(View view, int position) {
        // Positions at or past the item count are ignored.
        if (position >= adapter.getItemCount()) {
            return;
        }
        this.clickedPosition = position;
        WifiItem item = adapter.getItem(clickedPosition);
        NetworkInfo info = this.connectivityManager.getActiveNetworkInfo();
        connected = false;
        // The tapped row counts as connected only when the active network is Wi-Fi and its SSID,
        // minus the first and last characters, equals the row's SSID.
        if (info != null && info.getTypeName().equalsIgnoreCase("wifi")) {

            String ssid = info.getExtraInfo();
            if (TextUtils.isEmpty(ssid)) {
                ssid = wifiManager.getConnectionInfo().getSSID();
            }
            try {
                // Strips the surrounding quotes, so "Cafe" in quotes becomes Cafe. A null or
                // too-short SSID throws, the exception is caught, and connected stays false.
                String unquoted = ssid.substring(1, ssid.length() - 1);
                connected = item.getSsid().equals(unquoted);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // Tapping the row that is already connected does nothing.
        if (!connected) {
            // Scan updates pause here. The probe paths set the flag back at once, while the dialog
            // paths leave it false until onDismiss.
            waitingConnect = false;
            Logger.logWbDebug("onItemClick  ssid = " + item.getSsid());

            if (item.getSecurityType() == 0) {
                AnalyticsHelper.logEvent("expert_available");

                // For security type 0, a saved network that is not yet stored as
                // FreeWifiConnectSsid is probed at once and then stored; an unsaved one opens the
                // dialog. The stored SSID is probed directly unless isFreeWifiDialog asks for the
                // dialog.
                if (!SettingsStore.getInstance().getFreeWifiConnectSsid().equals(item.getSsid())) {
                    if (NetworkUtils.isNetworkSaved(item.getSsid())) {
                        waitingConnect = true;
                        wifiHelper.probe(item.getSsid(), "", 1);

                        SettingsStore.getInstance().setFreeWifiConnectSsid(item.getSsid());
                    } else {
                        passwordDialog.showWifi(item, connected, true);
                    }
                } else {
                    if (SettingsStore.getInstance().isFreeWifiDialog()) {
                        passwordDialog.showWifi(item, connected, true);
                    } else {
                        waitingConnect = true;
                        wifiHelper.probe(item.getSsid(), "", 1);
                    }
                }
            } else {
                // Other types are probed directly with type 4 when the row is usable; otherwise
                // the dialog asks for a password. errorSsid is emptied first so a new
                // wrong-password result can show its toast.
                if (item.isUsable()) {
                    AnalyticsHelper.logEvent("expert_available");

                    errorSsid = "";
                    waitingConnect = true;
                    wifiHelper.probe(item.getSsid(), "", 4);
                } else {
                    AnalyticsHelper.logEvent("expert_password");

                    passwordDialog.showWifi(item, connected, false);
                }
            }
            // Posted on every path that reaches here. After 100 ms, message 1 puts the keyboard on
            // the dialog's password field if that view is found.
            handler.sendEmptyMessageDelayed(1, 100L);
        }
    }

    /**
     * Opens the item menu using the same connected test as onItemClick. The first flag passed to
     * showWifi is true for the connected row or for a usable row of non-zero security type; the
     * second flag is true only for the connected row.
     */
    @Override
    public void onItemLongClick(View view, int position) {
        if (position >= adapter.getItemCount()) {
            return;
        }
        WifiItem item = adapter.getItem(position);
        NetworkInfo info = this.connectivityManager.getActiveNetworkInfo();
        connected = false;
        if (info != null && info.getTypeName().equalsIgnoreCase("wifi")) {

            String ssid = info.getExtraInfo();
            if (TextUtils.isEmpty(ssid)) {
                ssid = wifiManager.getConnectionInfo().getSSID();
            }

            try {
                String unquoted = ssid.substring(1, ssid.length() - 1);
                connected = item.getSsid().equals(unquoted);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        Logger.logWbDebug("onItemLongClick  curSsid = " + item.getSsid());
        if (connected) {
            itemMenuDialog.showWifi(item, true, true);
        } else {
            if (item.getSecurityType() == 0) {
                itemMenuDialog.showWifi(item, false, false);
            } else {
                if (item.isUsable()) {
                    itemMenuDialog.showWifi(item, true, false);
                } else {
                    itemMenuDialog.showWifi(item, false, false);
                }
            }
        }
    }


    /**
     * connect_it repeats onItemClick's branches for a row that is not connected, without analytics
     * events or the connected test. forgot_it opens the system Wi-Fi settings.
     */
    @Override
    public void onAction(int actionType, WifiItem wifiItem) {
        if (actionType == R.id.connect_it) {
            if (wifiItem == null) {
                return;
            }
            if (wifiItem.getSecurityType() == 0) {
                if (!SettingsStore.getInstance().getFreeWifiConnectSsid().equals(wifiItem.getSsid())) {
                    if (NetworkUtils.isNetworkSaved(wifiItem.getSsid())) {
                        waitingConnect = true;
                        wifiHelper.probe(wifiItem.getSsid(), "", 1);
                        SettingsStore.getInstance().setFreeWifiConnectSsid(wifiItem.getSsid());
                    } else {
                        passwordDialog.showWifi(wifiItem, false, true);
                    }
                } else {
                    if (SettingsStore.getInstance().isFreeWifiDialog()) {
                        passwordDialog.showWifi(wifiItem, false, true);
                    } else {
                        waitingConnect = true;
                        wifiHelper.probe(wifiItem.getSsid(), "", 1);
                    }
                }
            } else {
                if (wifiItem.isUsable()) {
                    errorSsid = "";
                    waitingConnect = true;
                    wifiHelper.probe(wifiItem.getSsid(), "", 4);
                } else {
                    passwordDialog.showWifi(wifiItem, false, false);
                }
            }
        } else if (actionType == R.id.forgot_it) {
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            try {
                startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
                Logger.logWbDebug("forget wifi e = " + ex.getMessage());
            }
        }

        // Posted for every action except connect_it with a null item, which returned above.
        handler.sendEmptyMessageDelayed(1, 100L);
    }

    @Override
    public void onConnect(String ssid, String password, int security) {
        this.password = password;
        if (security == 3) {
            errorSsid = "";
            wifiHelper.probe(ssid, password, security);

            waitingConnect = true;
            pendingSsid = ssid;
            Logger.logWbDebug("onConnectClick TYPE_WPA  ssid = " + ssid);
        } else if (security == 1) {
            errorSsid = "";
            wifiHelper.probe(ssid, "", security);
            waitingConnect = true;
            pendingSsid = ssid;
        }
        Logger.logWbDebug("onConnectClick ssid = " + ssid);

        SettingsStore.getInstance().setFreeWifiConnectSsid(ssid);
    }

    @Override
    public void onDisconnect() {
        // Disconnects through the helper, then redraws the last tapped row, so clickedPosition
        // must be a valid index here.
        this.wifiHelper.disconnect();
        WifiItem item = adapter.getItem(clickedPosition);
        adapter.notifyItemChanged(clickedPosition, item);
    }

    @Override
    public void onConnectClicked() {
        // Opens WifiCheckActivity and clears fromSwitch, so the scan dialog stays away until the
        // fragment is created again.
        startActivity(new Intent(getActivity(), WifiCheckActivity.class));
        fromSwitch = false;
    }

    @Override
    public void onCancelClicked() {
        fromSwitch = false;
    }

    /**
     * The password dialog closed, whether a connection was started from it or not, so scan results
     * update the list again.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        waitingConnect = true;
    }

    /**
     * A non-static inner class, so it reads passwordDialog and writes flurrySent of this fragment
     * directly.
     */
    private class WifiListHandler extends ActivityHandler {
        public WifiListHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages are dropped when the activity is gone, its reference is cleared, or it is
            // finishing.
            if (isActivityGone()) {
                return;
            }
            Activity activity = getActivityReference().get();
            if (null == activity) {
                return;
            }
            if (activity.isFinishing()) {
                return;
            }
            switch (msg.what) {
                case 0:
                    // msg.obj holds the flurrySent value that was boxed when onWifiListUpdated
                    // posted the message.
                    boolean sentWhenPosted = (boolean) msg.obj;
                    Logger.logWbDebug("handleMessage b = " + sentWhenPosted);
                    if (!sentWhenPosted) {
                        flurrySent = false;
                    }
                    break;
                case 1:
                    // passwordDialog is null after onDestroy, and findViewById returns null when
                    // the field is absent from the dialog.
                    if (passwordDialog != null) {
                        View v = passwordDialog.findViewById(R.id.pass);
                        if (null != v) {
                            NetworkUtils.showSoftInput(v);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Moves nothing: a copy of the item whose connectStatus is "connected" is inserted at index 1, so for
     * a short while that item sits in the list twice. The caller then removes the later copy.
     * Example: [A, B, C(connected)] becomes [A, C, B, C] here, then [A, C, B] after the removal
     * loop in onWifiListUpdated.
     */
    private void markConnectedItem(List<WifiItem> vList) {
        String ssid = null;
        if (vList != null && vList.size() > 0) {
            for (int i = 0; i < vList.size(); i++) {
                WifiItem item = vList.get(i);
                if (null != item && item.connectStatus.equals("connected")) {
                    ssid = item.getSsid();
                    // Showing as connected clears any saved wrong-password flag for that SSID.
                    SettingsStore.getInstance().setKeyWrongPwd(ssid, false);
                    // Only the first connected row is copied, and the loop stops at once because
                    // the insert shifts every later index.
                    vList.add(1, item);
                    break;
                }
            }
        }
        // connectedSsid keeps its old value when no row is connected.
        if (null != ssid) {
            connectedSsid = ssid;
        }
    }

}
