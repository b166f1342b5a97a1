package com.pelrora.sercurity.internet.netcut.ui.home;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.adapter.WifiListAdapter;
import com.pelrora.sercurity.internet.netcut.model.wifilist.WifiItem;
import com.pelrora.sercurity.internet.netcut.ui.activity.MainActivity;
import com.pelrora.sercurity.internet.netcut.utils.SettingsStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Wi-Fi list page on the main screen, with Robolectric's WifiManager as the radio: the test
 * plays the radio's part by setting the connection and sending its broadcasts.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiListFragmentTest {
    private Application app;
    private ShadowWifiManager radio;
    private WifiListFragment page;
    private RecyclerView list;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(true);
        radio = shadowOf(wifiManager);
        List<ScanResult> scan = new ArrayList<>();
        scan.add(scanResult("OpenCafe", "[ESS]", -50));
        scan.add(scanResult("HomeNet", "[WPA2-PSK-CCMP][ESS]", -60));
        scan.add(scanResult("Office", "[WPA2-PSK-CCMP][ESS]", -70));
        radio.setScanResults(scan);
        // the device starts on mobile data, with Wi-Fi on but joined to nothing
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = networkInfo(ConnectivityManager.TYPE_MOBILE, "MOBILE", NetworkInfo.DetailedState.CONNECTED, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                networkInfo(ConnectivityManager.TYPE_WIFI, "WIFI", NetworkInfo.DetailedState.DISCONNECTED, null));
        shadowOf(cm).setActiveNetworkInfo(mobile);

        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("NO_CONNECTION_TO_WIFI_LIST", 1)).setup().get();
        idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WifiListFragment) {
                page = (WifiListFragment) fragment;
            }
        }
        assertTrue(page.isResumed());
        list = page.getView().findViewById(R.id.recyclerview);
    }

    private static ScanResult scanResult(String ssid, String capabilities, int level) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = "00:11:22:33:44:0" + ssid.length();
        result.capabilities = capabilities;
        result.level = level;
        result.frequency = 2412;
        return result;
    }

    private static NetworkInfo networkInfo(int type, String typeName, NetworkInfo.DetailedState state, String extra) {
        boolean connected = state == NetworkInfo.DetailedState.CONNECTED;
        NetworkInfo info = ShadowNetworkInfo.newInstance(state, type, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        // the system names the type; the page compares that name with "wifi"
        ReflectionHelpers.setField(info, "mTypeName", typeName);
        shadowOf(info).setExtraInfo(extra);
        return info;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void layout() {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
    }

    private int rowOf(String ssid) {
        List<WifiItem> rows = ((WifiListAdapter) list.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (ssid.equals(rows.get(i).getSsid())) {
                return i;
            }
        }
        throw new AssertionError(ssid + " is not listed");
    }

    private WifiItem item(String ssid) {
        return ((WifiListAdapter) list.getAdapter()).getItem(rowOf(ssid));
    }

    private String rowState(String ssid) {
        layout();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(rowOf(ssid));
        return ((TextView) holder.itemView.findViewById(R.id.wifi_state)).getText().toString();
    }

    private Dialog tap(String ssid) {
        layout();
        list.findViewHolderForAdapterPosition(rowOf(ssid)).itemView.performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /** The radio joins the network the app configured for ssid. */
    private void radioJoins(String ssid) {
        WifiConfiguration config = null;
        for (WifiConfiguration c : ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).getConfiguredNetworks()) {
            if (("\"" + ssid + "\"").equals(c.SSID)) {
                config = c;
            }
        }
        assertNotNull("no configuration saved for " + ssid, config);
        assertEquals(Integer.valueOf(config.networkId), radio.getLastEnabledNetwork().first);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setNetworkId(config.networkId);
        radio.setConnectionInfo(info);
        NetworkInfo network = networkInfo(ConnectivityManager.TYPE_WIFI, "WIFI",
                NetworkInfo.DetailedState.CONNECTED, "\"" + ssid + "\"");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network);
        shadowOf(cm).setActiveNetworkInfo(network);
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, network));
        idle();
    }

    private void typePassword(Dialog dialog, String password) {
        ((EditText) dialog.findViewById(R.id.pass)).setText(password);
    }

    @Test
    public void listsScannedNetworksAndJoinsOpenAndPasswordOnes() {
        assertEquals("Nearby Wi-Fi", item("").displayName);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(app.getString(R.string.wifi_state_open), rowState("OpenCafe"));
        assertEquals(app.getString(R.string.wifi_state_secured), rowState("HomeNet"));
        assertEquals(app.getString(R.string.wifi_state_secured), rowState("Office"));

        // an open network that is not saved asks first, in the free-Wi-Fi form
        Dialog free = tap("OpenCafe");
        free.findViewById(R.id.freeConnect).performClick();
        idle();
        radioJoins("OpenCafe");
        assertEquals("connected", item("OpenCafe").connectStatus);
        assertEquals(1, rowOf("OpenCafe"));
        assertEquals(app.getString(R.string.wifi_state_connected), rowState("OpenCafe"));

        Dialog password = tap("HomeNet");
        typePassword(password, "secret-pass");
        password.findViewById(R.id.connect).performClick();
        idle();
        WifiConfiguration saved = radio.getWifiConfiguration(radio.getLastEnabledNetwork().first);
        assertEquals("\"secret-pass\"", saved.preSharedKey);
        radioJoins("HomeNet");
        assertEquals("connected", item("HomeNet").connectStatus);
        assertEquals("", item("OpenCafe").connectStatus);
        assertEquals(app.getString(R.string.wifi_state_connected), rowState("HomeNet"));
    }

    @Test
    public void passwordDialogConnectsFromEightCharacters() {
        Dialog dialog = tap("Office");
        TextView connect = dialog.findViewById(R.id.connect);
        assertFalse(connect.isEnabled());
        typePassword(dialog, "1234567");
        assertFalse(connect.isEnabled());
        // spaces around the password do not count
        typePassword(dialog, "  1234567  ");
        assertFalse(connect.isEnabled());
        typePassword(dialog, "12345678");
        assertTrue(connect.isEnabled());
        typePassword(dialog, "123456");
        assertFalse(connect.isEnabled());
    }

    @Test
    public void listFollowsScansAgainAfterThePasswordDialogIsCancelled() {
        Dialog dialog = tap("Office");
        dialog.findViewById(R.id.cancel).performClick();
        idle();
        List<ScanResult> scan = new ArrayList<>();
        scan.add(scanResult("Library", "[ESS]", -40));
        radio.setScanResults(scan);
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        idle();
        assertEquals(1, rowOf("Library"));
    }

    @Test
    public void wrongPasswordFlagsTheNetworkAndAsksForThePasswordAgain() {
        Dialog dialog = tap("Office");
        typePassword(dialog, "bad-password");
        dialog.findViewById(R.id.connect).performClick();
        idle();
        assertEquals("connecting", item("Office").connectStatus);
        assertEquals(app.getString(R.string.wifi_state_connecting), rowState("Office"));

        // the radio is refused and falls back to mobile data
        radio.setConnectionInfo(ShadowWifiInfo.newInstance());
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE));
        app.sendBroadcast(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, WifiManager.ERROR_AUTHENTICATING));
        idle();
        assertTrue(item("Office").wrongPassword);
        assertTrue(SettingsStore.getInstance().isKeyWrongPwd("Office"));
        assertEquals("Office " + app.getString(R.string.wifi_list_toast_wrong_pass), ShadowToast.getTextOfLatestToast());
        assertEquals(app.getString(R.string.wifi_state_wrong_password), rowState("Office"));

        // after the next scan the network is saved but refused: a tap asks for the password again
        // instead of reusing the saved one
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        idle();
        assertTrue(item("Office").hasNetworkId());
        assertFalse(item("Office").isUsable());
        ShadowDialog.reset();
        Dialog again = tap("Office");
        assertNotNull(again);
        assertTrue(again.isShowing());
        assertEquals(View.VISIBLE, again.findViewById(R.id.pass).getVisibility());
    }
}
