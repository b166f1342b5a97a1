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
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WlScratchTmpTest {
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
        list = (RecyclerView) page.getView().findViewById(R.id.recyclerview);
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

    private EditText typePassword(Dialog dialog, String password) {
        EditText pass = (EditText) dialog.findViewById(R.id.pass);
        pass.setText(password);
        return pass;
    }

    private static void png(View root, String name) throws Exception {
        int w = root.getWidth() > 0 ? root.getWidth() : 720, h = root.getHeight() > 0 ? root.getHeight() : 1280;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(w, h, android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(b));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream("/tmp/wl_" + name + ".png")) { b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out); }
    }

    @Test
    public void render() throws Exception {
        png(page.getActivity().getWindow().getDecorView(), "1list");
        Dialog free = tap("OpenCafe");
        png(free.getWindow().getDecorView(), "2free");
        free.findViewById(R.id.freeConnect).performClick();
        idle();
        radioJoins("OpenCafe");
        png(page.getActivity().getWindow().getDecorView(), "3connected");
        Dialog password = tap("HomeNet");
        typePassword(password, "secret-pass");
        png(password.getWindow().getDecorView(), "4password");
        password.dismiss();
        layout();
        list.findViewHolderForAdapterPosition(rowOf("Office")).itemView.performLongClick();
        idle();
        png(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "5long");
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
    }
}
