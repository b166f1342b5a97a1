package com.pelrora.sercurity.internet.netcut;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.pelrora.sercurity.internet.netcut.receiver.NetworkChangeReceiver;
import com.pelrora.sercurity.internet.netcut.task.stat.DbUpdateThread;
import com.pelrora.sercurity.internet.netcut.utils.DensityUtils;
import com.pelrora.sercurity.internet.netcut.utils.NetUtils;
import com.pelrora.sercurity.internet.netcut.utils.WifiState;
import com.zenletor.MPSharedPreferences.PrefsManager;

/**
 * Sets up what every screen expects before it starts: the preferences provider behind
 * SettingsStore, the screen width, and a WifiState kept current on connectivity changes.
 */
public class BoosterApplication extends Application {
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        PrefsManager.init(appContext, "com.pelrora.sercurity.internet.netcut.authority.config");
        DensityUtils.screenWidth = getResources().getDisplayMetrics().widthPixels;
        WifiState.getInstance().setNetworkType(NetUtils.getNetworkType(appContext));
        WifiState.getInstance().refresh(appContext);
        registerReceiver(new NetworkChangeReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        new DbUpdateThread().start();
    }
}
