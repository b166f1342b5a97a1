package com.pelrora.sercurity.internet.netcut.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings store as BoosterApplication sets it up: PrefsManager on the config provider's
 * authority, so the provider answers what the store keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {
    private static final String CONFIG = "content://com.pelrora.sercurity.internet.netcut.authority.config";

    @Test
    public void valueWrittenIsReadBackAndKeyNeverWrittenGivesItsDefault() {
        SettingsStore store = SettingsStore.getInstance();
        store.setHotPwdNeed(false);
        assertFalse(store.isHotPwdNeed());
        store.setHotPwdNeed(true);
        assertTrue(store.isHotPwdNeed());
        // the provider's read answers with the stored value
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        assertEquals("true", resolver.getType(Uri.parse(CONFIG + "/wifi-booster/0/is_hot_pwd_need")));
        // nothing in the app ever writes signal_real_strength
        assertEquals(-1, store.getSignalRealStrength());
    }

    @Test
    public void providerInsertPutsWithOptOneAndRemovesOtherwise() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put("config_key", "main_page_ad");
        values.put("config_value", "true");
        values.put("config_name", "wifi-booster");
        values.put("config_mode", Context.MODE_PRIVATE);
        values.put("config_opt", 1);
        resolver.insert(Uri.parse(CONFIG), values);
        assertTrue(SettingsStore.getInstance().isMainPageAd());

        values.put("config_opt", 0);
        resolver.insert(Uri.parse(CONFIG), values);
        assertFalse(SettingsStore.getInstance().isMainPageAd());
    }

    @Test
    public void connectivityChangeKeepsWifiStateCurrent() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("\"Home\"");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, WifiState.getInstance().getNetworkType());
        assertEquals("Home", WifiState.getInstance().getSsid());

        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, false, NetworkInfo.State.DISCONNECTED));
        }
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(99, WifiState.getInstance().getNetworkType());
    }
}
