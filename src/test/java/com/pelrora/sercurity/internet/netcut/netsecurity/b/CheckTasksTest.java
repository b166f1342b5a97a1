/*
 * Runs each check task directly through run(), with a listener that stores each result by its
 * state index. Robolectric shadows stand in for the Wi-Fi info, DHCP data, ARP table and an HTTPS
 * server on localhost. Each test drives one task through its cases and asserts the code it
 * reports: 0, 1000, 3000 or -1.
 */
package com.pelrora.sercurity.internet.netcut.netsecurity.b;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiConfiguration.KeyMgmt;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.pelrora.sercurity.internet.netcut.netsecurity.ArpCache;
import com.pelrora.sercurity.internet.netcut.netsecurity.ArpTableReader;
import com.pelrora.sercurity.internet.netcut.netsecurity.CheckController;
import com.pelrora.sercurity.internet.netcut.netsecurity.modle.CheckResult;
import com.pelrora.sercurity.internet.netcut.utils.SettingsStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules of the check tasks and their error paths, each task run as the dispatcher runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckTasksTest {
    /**
     * Indexed by the state passed to onResult; the tests read 0 for ping, 1 router, 2 DNS, 3 ARP
     * and 4 portal.
     */
    private final CheckResult[] results = new CheckResult[6];
    private WifiManager wifiManager;

    private final CheckController.CheckListener listener = new CheckController.CheckListener() {
        public void onStart() {
        }

        public void onResult(int state, CheckResult result) {
            results[state] = result;
        }

        public void onFinish() {
        }
    };

    @Before
    public void setUp() throws Exception {
        // ArpCache keeps the WifiManager of the first app it saw; each test has its own app.
        Field instance = ArpCache.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Setting the static field to null lets the next ArpCache use build a new instance.
        instance.set(null, null);
        wifiManager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * The task runs on the test thread, so its result slot is filled once run returns.
     */
    private CheckResult run(CheckTask task, int state) {
        task.setListener(listener);
        task.run();
        return results[state];
    }

    private void connect(String ssid, int networkId) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        // The BSSID ends in the network id, e.g. 7 gives "02:00:00:00:00:07".
        shadowOf(info).setBSSID("02:00:00:00:00:0" + networkId);
        shadowOf(info).setNetworkId(networkId);
        shadowOf(wifiManager).setConnectionInfo(info);
    }

    private static WifiConfiguration config(int keyMgmt, String wepKey) {
        WifiConfiguration config = new WifiConfiguration();
        // The SSID is quoted, as WifiConfiguration stores it; a null wepKey means no WEP key is
        // set.
        config.SSID = "\"Home\"";
        config.allowedKeyManagement.set(keyMgmt);
        config.wepKeys[0] = wepKey;
        return config;
    }

    @Test
    public void routerScoresKeyManagementOfTheConnectedNetwork() {
        RouterCheckTask task = new RouterCheckTask();
        // An open network without a key scores 3000, an open one with a WEP key 1000, and WPA-PSK
        // or WPA-EAP 0.
        assertEquals(3000, task.scoreSecurity(config(KeyMgmt.NONE, null)));
        assertEquals(1000, task.scoreSecurity(config(KeyMgmt.NONE, "\"abcde\"")));
        assertEquals(0, task.scoreSecurity(config(KeyMgmt.WPA_PSK, null)));
        assertEquals(0, task.scoreSecurity(config(KeyMgmt.WPA_EAP, null)));

        // addNetwork returns the new id, so the connected network matches the stored WEP
        // configuration and scores 1000.
        connect("Home", wifiManager.addNetwork(config(KeyMgmt.NONE, "\"abcde\"")));
        assertEquals(1000, run(new RouterCheckTask(), 1).getCode());
        connect("Other", 7);
        // Network id 7 has no stored configuration, so the check cannot apply and reports -1.
        assertEquals(-1, run(new RouterCheckTask(), 1).getCode());
    }

    @Test
    public void dnsInsideARogueRangeIsARisk() {
        connect("Home", 1);
        DhcpInfo dhcp = new DhcpInfo();
        // DhcpInfo holds addresses little-endian: 85.255.112.5 has 85 in the lowest byte.
        dhcp.dns1 = (5 << 24) | (112 << 16) | (255 << 8) | 85;
        shadowOf(wifiManager).setDhcpInfo(dhcp);
        assertEquals(3000, run(new DnsCheckTask(), 2).getCode());
        dhcp.dns1 = (8 << 24) | (8 << 16) | (8 << 8) | 8;
        shadowOf(wifiManager).setDhcpInfo(dhcp);
        assertEquals(0, run(new DnsCheckTask(), 2).getCode());
    }

    @Test
    public void pingWithoutAPingProgramIsARisk() {
        // The host is loopback, so the outcome depends only on whether the ping program runs.
        SettingsStore.getInstance().setCheckPingHost("127.0.0.1");
        // There is no /system/bin/ping on the test host, so exec fails.
        CheckResult result = run(new PingCheckTask(), 0);
        assertEquals(3000, result.getCode());
        // The failed exec is reported as the highest risk, with this exact message.
        assertEquals("ping net IOException", result.getMessage());
    }

    /**
     * Replaces the static ArpTableReader.readLines, so the check reads the lines set by the test
     * instead of a file; the path is ignored.
     */
    @Implements(ArpTableReader.class)
    public static class ShadowArpTable {
        static List<String> lines;

        @Implementation
        public static List<String> readLines(String path) {
            return lines;
        }
    }

    private static List<String> arpTable(String mac) {
        return Arrays.asList("IP address       HW type     Flags       HW address            Mask     Device",
                "192.168.1.1      0x1         0x2         " + mac + "     *        wlan0");
    }

    @Test
    @Config(shadows = {ShadowArpTable.class},
            instrumentedPackages = {"com.pelrora.sercurity.internet.netcut.netsecurity"})
    public void arpChangeOfTheGatewayAfterTheFirstSnapshotIsARisk() throws Exception {
        connect("Home", 1);
        // The check looks up the Wi-Fi network's gateway, 192.168.1.1, in the table.
        DhcpInfo dhcp = new DhcpInfo();
        // Little-endian as well: 192 sits in the lowest byte, so this reads as 192.168.1.1.
        dhcp.gateway = (1 << 24) | (1 << 16) | (168 << 8) | 192;
        shadowOf(wifiManager).setDhcpInfo(dhcp);
        // The first check of the process snapshots the table; later checks compare with it.
        ShadowArpTable.lines = arpTable("aa:bb:cc:dd:ee:01");
        // The first run takes the snapshot and reports 0; the same gateway with a new MAC then
        // reports 3000.
        assertEquals(0, run(new ArpCheckTask(), 3).getCode());
        ShadowArpTable.lines = arpTable("aa:bb:cc:dd:ee:99");
        assertEquals(3000, run(new ArpCheckTask(), 3).getCode());

        // Resets ArpCache again, so the snapshot is gone and a new one is taken.
        setUp();
        connect("Home", 2);
        // Only the header remains, so the gateway has no entry and the check reports -1.
        ShadowArpTable.lines = arpTable("aa:bb:cc:dd:ee:01").subList(0, 1);
        assertEquals(-1, run(new ArpCheckTask(), 3).getCode());
    }

    @Test
    public void portalBodyAndStatusDecide() throws Exception {
        // The same PKCS12 store is used as the server's key and as the client's trust, so the
        // client accepts the server's localhost certificate.
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = CheckTasksTest.class.getResourceAsStream("/portal-localhost.p12")) {
            keyStore.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, "changeit".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keyStore);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        // The saved default is restored in finally, so later tests use the usual socket factory.
        SSLSocketFactory saved = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        MockWebServer server = new MockWebServer();
        // false: the server is reached directly and does not act as a tunnel proxy.
        server.useHttps(tls.getSocketFactory(), false);
        server.start();
        try {
            connect("Home", 1);
            SettingsStore.getInstance().setCheckPortalUrl("https://localhost:" + server.getPort() + "/nc/app/wifi/ok.html");
            server.enqueue(new MockResponse().setBody("<html><body>it works</body></html>\n"));
            // The expected page, even with a trailing newline, gives 0.
            assertEquals(0, run(new PortalCheckTask(), 4).getCode());
            server.enqueue(new MockResponse().setBody("<html><body>Sign in to continue</body></html>"));
            // A login page in place of the expected body, or a redirect, gives 3000.
            assertEquals(3000, run(new PortalCheckTask(), 4).getCode());
            server.enqueue(new MockResponse().setResponseCode(302).addHeader("Location", "http://localhost:1/"));
            assertEquals(3000, run(new PortalCheckTask(), 4).getCode());
            server.enqueue(new MockResponse().setResponseCode(503));
            // An error status with no body gives 0, not a risk.
            assertEquals(0, run(new PortalCheckTask(), 4).getCode());
            // The certificate names localhost only: a different name is a risk, not a failure.
            SettingsStore.getInstance().setCheckPortalUrl("https://127.0.0.1:" + server.getPort() + "/nc/app/wifi/ok.html");
            server.enqueue(new MockResponse().setBody("<html><body>it works</body></html>"));
            assertEquals(3000, run(new PortalCheckTask(), 4).getCode());
            // Nothing listening: the check cannot tell, and counts as safe with the error text.
            SettingsStore.getInstance().setCheckPortalUrl("https://localhost:1/nc/app/wifi/ok.html");
            CheckResult refused = run(new PortalCheckTask(), 4);
            assertEquals(0, refused.getCode());
            // Only checks that a message is present, since the error text depends on the platform.
            assertEquals(true, refused.getMessage() != null);
        } finally {
            // In finally, so the server stops and the socket factory is restored even when an
            // assertion fails.
            server.shutdown();
            HttpsURLConnection.setDefaultSSLSocketFactory(saved);
        }
    }
}
