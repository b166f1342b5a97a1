package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrora.sercurity.internet.netcut.utils.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ZzCheckScreensScratch {
    @Test
    public void screens() throws Exception {
        SettingsStore.getInstance().setCheckPingHost("127.0.0.1");
        SettingsStore.getInstance().setCheckPortalUrl("https://localhost:1/nc/app/wifi/ok.html");
        WifiManager wm = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration c = new WifiConfiguration();
        c.SSID = "\"CafeNet\"";
        c.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("CafeNet");
        shadowOf(info).setNetworkId(wm.addNetwork(c));
        shadowOf(wm).setConnectionInfo(info);
        DMScanActivity dm = Robolectric.buildActivity(DMScanActivity.class).setup().get();
        shadow(dm, "dm0");
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            next = shadowOf(dm).getNextStartedActivity();
        }
        System.out.println("DM next " + next);
        WifiCheckActivity a = Robolectric.buildActivity(WifiCheckActivity.class).setup().get();
        shadow(a, "check0");
        next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(a).getNextStartedActivity();
        }
        WifiCheckResultActivity r = Robolectric.buildActivity(WifiCheckResultActivity.class, next).setup().get();
        shadow(r, "result0");
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        shadow(r, "result1");
    }

    static void shadow(Activity act, String name) throws Exception {
        View root = act.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("/tmp/" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        print(root);
    }

    static void print(View v) {
        if (v instanceof TextView) System.out.println("  [" + (v.getVisibility()==0?"V":"H") + "] " + ((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
    }
}
