package com.pelrora.sercurity.internet.netcut.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelrora.sercurity.internet.netcut.utils.NetUtils;
import com.pelrora.sercurity.internet.netcut.utils.WifiState;

/**
 * Registered by BoosterApplication for connectivity changes; brings WifiState's network type and
 * Wi-Fi details up to date.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        WifiState state = WifiState.getInstance();
        state.setNetworkType(NetUtils.getNetworkType(context));
        state.refresh(context.getApplicationContext());
    }
}
