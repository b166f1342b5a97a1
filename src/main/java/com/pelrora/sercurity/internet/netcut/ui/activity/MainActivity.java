package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.TrafficStats;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CompoundButton;

import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.cloud.CloudResourceLoader;
import com.pelrora.sercurity.internet.netcut.listener.ToggleListener;
import com.pelrora.sercurity.internet.netcut.log.Logger;
import com.pelrora.sercurity.internet.netcut.ui.home.AdWallFragment;
import com.pelrora.sercurity.internet.netcut.ui.home.HomeFragment;
import com.pelrora.sercurity.internet.netcut.ui.home.MonitorFragment;
import com.pelrora.sercurity.internet.netcut.ui.home.WifiListFragment;
import com.pelrora.sercurity.internet.netcut.ui.view.AnimIconView;
import com.pelrora.sercurity.internet.netcut.utils.NetUtils;
import com.pelrora.sercurity.internet.netcut.utils.SettingsStore;
import com.pelrora.sercurity.internet.netcut.utils.WifiState;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen: pages home (0), monitor (1), Wi-Fi list (2) and the ad wall (3) under a bottom
 * navigation. It keeps the network state, the traffic speeds and the Wi-Fi switch current on the
 * pages.
 */
public class MainActivity extends AppCompatActivity implements ToggleListener {
    static final int PAGE_HOME = 0;
    static final int PAGE_MONITOR = 1;
    static final int PAGE_WIFI_LIST = 2;
    static final int PAGE_AD_WALL = 3;
    /**
     * Handler messages: 10001 follows an icon tap, 10002 replays the icon animation as a hint,
     * 10003 samples the traffic speeds once a second.
     */
    static final int MSG_ICON_FOLLOW_UP = 10001;
    static final int MSG_ICON_HINT = 10002;
    static final int MSG_SPEED_TICK = 10003;
    static final long ICON_HINT_DELAY = 10000L;
    static final long SPEED_TICK_DELAY = 1000L;

    ViewPager viewPager;
    Handler handler;
    AnimIconView animIconView;
    boolean iconAnimStarted;
    BottomNavigationView navigationView;
    CompoundButton wifiSwitch;
    boolean syncingSwitch;
    MainPagerAdapter pagerAdapter;
    private MainNetworkReceiver networkReceiver;
    long lastRxBytes = -1;
    long lastTxBytes = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        handler = new MainHandler(this);

        List<Fragment> pages = new ArrayList<>();
        pages.add(new HomeFragment());
        pages.add(new MonitorFragment());
        WifiListFragment wifiListFragment = new WifiListFragment();
        wifiListFragment.setCallback(this);
        pages.add(wifiListFragment);
        pages.add(new AdWallFragment());
        pagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager(), pages);

        viewPager = findViewById(R.id.main_view_pager);
        viewPager.setOffscreenPageLimit(pages.size() - 1);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new MainPageChangeListener(this));

        navigationView = findViewById(R.id.main_navigation);
        navigationView.setOnNavigationItemSelectedListener(new MainNavigationListener(this));

        wifiSwitch = findViewById(R.id.main_wifi_switch);
        wifiSwitch.setOnCheckedChangeListener(new MainWifiSwitchListener(this));
        wifiSwitch.setVisibility(View.GONE);

        animIconView = findViewById(R.id.main_anim_icon);
        animIconView.setOnClickListener(new MainIconClickListener(this));
        animIconView.setVisibility(SettingsStore.getInstance().isMainPageAnimIcon()
                ? View.VISIBLE : View.GONE);

        WifiState.getInstance().setNetworkType(NetUtils.getNetworkType(this));
        WifiState.getInstance().refresh(this);
        handleIntent(getIntent());

        Logger.logWbDebug("requestCloudRes ...");
        new CloudResourceLoader(this).load(new MainCloudRequestCallback(this));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * NO_CONNECTION_TO_WIFI_LIST = 1 opens the Wi-Fi list page.
     */
    private void handleIntent(Intent intent) {
        if (intent != null && intent.getIntExtra("NO_CONNECTION_TO_WIFI_LIST", 0) == 1) {
            viewPager.setCurrentItem(PAGE_WIFI_LIST, false);
            onPageShown(PAGE_WIFI_LIST);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        networkReceiver = new MainNetworkReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        registerReceiver(networkReceiver, filter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lastRxBytes = -1;
        lastTxBytes = -1;
        handler.sendEmptyMessage(MSG_SPEED_TICK);
        if (animIconView.getVisibility() == View.VISIBLE) {
            handler.sendEmptyMessageDelayed(MSG_ICON_HINT, ICON_HINT_DELAY);
        }
    }

    /**
     * The monitor page stops its refresh when paused, so it is started again here, once the pages
     * have resumed, if it is the page shown.
     */
    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        if (viewPager.getCurrentItem() == PAGE_MONITOR && isReady(monitorPage())) {
            monitorPage().setNeedRefresh(true);
        }
    }

    @Override
    protected void onPause() {
        handler.removeMessages(MSG_SPEED_TICK);
        handler.removeMessages(MSG_ICON_HINT);
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * The fragments ask for their permissions on this activity, so their results are handed on
     * here: 103 (location) to the Wi-Fi list, 120 (phone state) to the monitor.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 103 && wifiListPage().isAdded()) {
            wifiListPage().onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (requestCode == 120 && monitorPage().isAdded()) {
            monitorPage().onPermissionResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Any navigation item that is not a page of its own opens the ad wall page.
     */
    void handleOtherNavigationItem() {
        viewPager.setCurrentItem(PAGE_AD_WALL);
    }

    /**
     * Keeps the navigation selection and the monitor refresh in step with the shown page; the Wi-Fi
     * switch is only shown over the Wi-Fi list.
     */
    void onPageShown(int position) {
        int itemId = 0;
        if (position == PAGE_HOME) {
            itemId = R.id.navigation_home;
        } else if (position == PAGE_MONITOR) {
            itemId = R.id.navigation_monitor;
        } else if (position == PAGE_WIFI_LIST) {
            itemId = R.id.navigation_dashboard;
        }
        if (itemId != 0) {
            navigationView.getMenu().findItem(itemId).setChecked(true);
        }
        wifiSwitch.setVisibility(position == PAGE_WIFI_LIST ? View.VISIBLE : View.GONE);
        if (isReady(monitorPage())) {
            monitorPage().setNeedRefresh(position == PAGE_MONITOR);
        }
    }

    /**
     * Called on connectivity changes: updates WifiState first, since the pages read it.
     */
    void onNetworkChanged() {
        WifiState.getInstance().setNetworkType(NetUtils.getNetworkType(this));
        WifiState.getInstance().refresh(this);
        if (isReady(homePage())) {
            homePage().refreshStatus();
        }
        if (isReady(wifiListPage())) {
            wifiListPage().updateConnType();
        }
        if (WifiState.getInstance().getNetworkType() == 99) {
            showNoData();
        }
    }

    /**
     * Called when Wi-Fi was switched on or off.
     */
    void onWifiStateChanged(boolean enabled) {
        setSwitchChecked(enabled);
        if (isReady(wifiListPage())) {
            wifiListPage().setWifiEnabled(enabled);
        }
    }

    /**
     * One speed sample: bytes moved since the last sample, shown per second on the home panel and
     * the Wi-Fi list. Offline, or without traffic counters, both show no data.
     */
    void updateSpeeds() {
        long rx = TrafficStats.getTotalRxBytes();
        long tx = TrafficStats.getTotalTxBytes();
        if (rx == TrafficStats.UNSUPPORTED || tx == TrafficStats.UNSUPPORTED
                || WifiState.getInstance().getNetworkType() == 99) {
            showNoData();
        } else if (lastRxBytes >= 0 && lastTxBytes >= 0) {
            float seconds = SPEED_TICK_DELAY / 1000f;
            String upload = NetUtils.formatSpeed(Math.max(0, tx - lastTxBytes) / 1024f / seconds);
            String download = NetUtils.formatSpeed(Math.max(0, rx - lastRxBytes) / 1024f / seconds);
            homePage().setSpeeds(upload, download);
            wifiListPage().showDataUsage(upload, download);
        }
        lastRxBytes = rx;
        lastTxBytes = tx;
    }

    private void showNoData() {
        homePage().showNoData();
        wifiListPage().showNoData();
    }

    /**
     * Turns Wi-Fi on or off as asked from the switch or the Wi-Fi list; the Wi-Fi list page does
     * it itself (and shows the list or the Wi-Fi-off view) once it is up.
     */
    void setWifiEnabled(boolean enabled) {
        if (isReady(wifiListPage())) {
            wifiListPage().setWifiEnabled(enabled);
        } else {
            try {
                WifiManager wifiManager = (WifiManager) getApplicationContext()
                        .getSystemService(Context.WIFI_SERVICE);
                wifiManager.setWifiEnabled(enabled);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setSwitchChecked(enabled);
    }

    private void setSwitchChecked(boolean checked) {
        syncingSwitch = true;
        wifiSwitch.setChecked(checked);
        syncingSwitch = false;
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        setSwitchChecked(enabled);
    }

    /**
     * The switch can only be used while the Wi-Fi list has its location permission.
     */
    @Override
    public void onLocationPermissionChanged(boolean hasLocationPermission) {
        wifiSwitch.setEnabled(hasLocationPermission);
    }

    @Override
    public void onSwitchChanged() {
        setWifiEnabled(!wifiSwitch.isChecked());
    }

    HomeFragment homePage() {
        return (HomeFragment) pagerAdapter.pages.get(PAGE_HOME);
    }

    MonitorFragment monitorPage() {
        return (MonitorFragment) pagerAdapter.pages.get(PAGE_MONITOR);
    }

    WifiListFragment wifiListPage() {
        return (WifiListFragment) pagerAdapter.pages.get(PAGE_WIFI_LIST);
    }

    /**
     * Pages get their views and start only once the pager lays them out.
     */
    static boolean isReady(Fragment page) {
        return page != null && page.isResumed() && page.getView() != null;
    }
}
