/*
 * Tests of the Wi-Fi check flow started from the home screen. The first test clears the ArpCache
 * singleton and points the ping host and portal URL at localhost. It makes Robolectric's
 * WifiManager report a connection to a saved open network, then waits for the check screen to
 * start the result screen. It then checks the danger title and count, and that the switch button
 * returns home with the SSID and the action button opens a store page. The second test turns Wi-Fi
 * and the default network off and checks that the home button toasts and enables Wi-Fi instead of
 * starting a check.
 */
package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;

import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.netsecurity.ArpCache;
import com.pelrora.sercurity.internet.netcut.utils.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WifiCheckActivityTest {

    @Test
    public void checkOfAnOpenNetworkEndsOnADangerResult() throws Exception {
        // Clears the static instance field by reflection so a cache left by an earlier test in the
        // same process is not reused.
        Field arpCache = ArpCache.class.getDeclaredField("instance");
        arpCache.setAccessible(true);
        arpCache.set(null, null);
        SettingsStore.getInstance().setCheckPingHost("127.0.0.1");
        // The portal check goes to localhost on port 1 rather than to the network.
        SettingsStore.getInstance().setCheckPortalUrl("https://localhost:1/nc/app/wifi/ok.html");
        WifiManager wifiManager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration open = new WifiConfiguration();
        // Saved configurations keep the SSID in quotes, while WifiInfo below takes it bare.
        open.SSID = "\"CafeNet\"";
        // KeyMgmt.NONE is what makes the network open.
        open.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("CafeNet");
        // addNetwork returns the new networkId, which ties the current connection to the open
        // configuration saved above.
        shadowOf(info).setNetworkId(wifiManager.addNetwork(open));
        shadowOf(wifiManager).setConnectionInfo(info);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.fc_wifi_check).performClick();
        Intent start = shadowOf(main).getNextStartedActivity();
        assertEquals(WifiCheckActivity.class.getName(), start.getComponent().getClassName());

        ActivityController<WifiCheckActivity> checkController = Robolectric.buildActivity(WifiCheckActivity.class, start).setup();
        WifiCheckActivity check = checkController.get();
        Intent next = null;
        // Polls for up to 150 × 100 ms = 15 s of real time, idling the looper each round so
        // results posted from the check threads are handled.
        for (int i = 0; i < 150 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(check).getNextStartedActivity();
        }
        assertEquals(WifiCheckResultActivity.class.getName(), next.getComponent().getClassName());
        // The check screen finishes itself as it hands over to the result screen.
        assertEquals(true, check.isFinishing());
        // As on a device, the finished screen is destroyed, which stops the scanner's thread.
        checkController.destroy();

        WifiCheckResultActivity result = Robolectric.buildActivity(WifiCheckResultActivity.class, next).setup().get();
        // Open network (router) and no ping program on the host (ping) are the two risks.
        assertEquals(result.getString(R.string.check_result_danger), ((TextView) result.resultTitle).getText().toString());
        // The description is formatted with the risk count 2 and the bare SSID.
        assertEquals(result.getString(R.string.check_result_desc, 2, "CafeNet"), ((TextView) result.resultDesc).getText().toString());

        result.switchButton.performClick();
        Intent back = shadowOf(result).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // Home gets the checked SSID under check_wifi_name.
        assertEquals("CafeNet", back.getStringExtra("check_wifi_name"));

        // The promoted app is not installed: its button opens the app's store page.
        result.actionButton.performClick();
        Intent store = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is the Play details URL with PROMOTED_PACKAGE as the id.
        assertEquals("https://play.google.com/store/apps/details?id=" + WifiCheckResultActivity.PROMOTED_PACKAGE,
                store.getDataString());
    }

    @Test
    public void offlineTheHomeButtonTurnsWifiOnInstead() {
        WifiManager wifiManager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi is off and no default network is active, so the device looks offline.
        wifiManager.setWifiEnabled(false);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setDefaultNetworkActive(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.fc_wifi_check).performClick();
        // A null intent means the home button started no screen.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(R.string.wifi_speedtest_connect_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(true, wifiManager.isWifiEnabled());
    }
}
