package com.pelrora.sercurity.internet.netcut.ui.home;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.INetworkStatsService;
import android.net.NetworkTemplate;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.ui.activity.MainActivity;
import com.pelrora.sercurity.internet.netcut.utils.SettingsStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {MonitorFragmentTest.StatsManagerShadow.class, MonitorFragmentTest.StatsShadow.class})
public class MonitorFragmentTest {

    /** Bytes per uid that the system usage query answers, and the start time it was asked for. */
    static Map<Integer, Long> usage = new HashMap<>();
    static long queriedStart;

    @Implements(NetworkStatsManager.class)
    public static class StatsManagerShadow {
        @Implementation
        protected NetworkStats querySummary(int type, String subscriberId, long start, long end) throws Exception {
            queriedStart = start;
            NetworkStats stats = Shadow.newInstance(NetworkStats.class,
                    new Class[]{Context.class, NetworkTemplate.class, int.class, long.class, long.class, INetworkStatsService.class},
                    new Object[]{null, null, 0, start, end, null});
            if (type == ConnectivityManager.TYPE_WIFI) {
                for (Map.Entry<Integer, Long> e : usage.entrySet()) {
                    NetworkStats.Bucket bucket = new NetworkStats.Bucket();
                    ReflectionHelpers.setField(bucket, "mUid", e.getKey());
                    ReflectionHelpers.setField(bucket, "mRxBytes", e.getValue());
                    ((StatsShadow) Shadow.extract(stats)).buckets.add(bucket);
                }
            }
            return stats;
        }
    }

    @Implements(NetworkStats.class)
    public static class StatsShadow {
        final List<NetworkStats.Bucket> buckets = new ArrayList<>();

        @Implementation
        protected void __constructor__(Context context, NetworkTemplate template, int flags, long start, long end,
                                       INetworkStatsService service) {
        }

        @Implementation
        protected boolean hasNextBucket() {
            return !buckets.isEmpty();
        }

        @Implementation
        protected boolean getNextBucket(NetworkStats.Bucket out) {
            NetworkStats.Bucket next = buckets.remove(0);
            ReflectionHelpers.setField(out, "mUid", next.getUid());
            ReflectionHelpers.setField(out, "mRxBytes", next.getRxBytes());
            ReflectionHelpers.setField(out, "mTxBytes", 0L);
            return true;
        }

        @Implementation
        protected void close() {
        }
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        install("com.example.alpha", "Alpha", 10101);
        install("com.example.beta", "Beta", 10102);
        usage.clear();
        // the host has no network stats service; the shadow above answers in its place
        ShadowServiceManager.addBinderService(Context.NETWORK_STATS_SERVICE, INetworkStatsService.class,
                (INetworkStatsService) java.lang.reflect.Proxy.newProxyInstance(INetworkStatsService.class.getClassLoader(),
                        new Class[]{INetworkStatsService.class}, (proxy, method, args) -> null));
    }

    private void install(String pkg, String label, int uid) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.requestedPermissions = new String[]{Manifest.permission.INTERNET};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.uid = uid;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = "/data/app/" + pkg + "/base.apk";
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static MonitorFragment openMonitor(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.main_navigation)).setSelectedItemId(R.id.navigation_monitor);
        MonitorFragment monitor = null;
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MonitorFragment) monitor = (MonitorFragment) f;
        }
        return monitor;
    }

    /** The loader runs on its own thread; wait until its message has been handled. */
    private static void waitLoaded(MonitorFragment monitor) throws InterruptedException {
        View loading = monitor.getView().findViewById(R.id.loadingLayout);
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (loading.getVisibility() == View.GONE) return;
            Thread.sleep(20);
        }
        fail("list never loaded");
    }

    private static List<String> shownNames(MonitorFragment monitor) {
        RecyclerView list = (RecyclerView) monitor.getView().findViewById(R.id.statRecyclerView);
        System.out.println("PROBE list " + list.getWidth() + "x" + list.getHeight() + " children " + list.getChildCount());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            names.add(((TextView) row.findViewById(R.id.tvAppName)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tvAppSize)).getText());
        }
        return names;
    }

    private static long startOfDay(boolean month) {
        Calendar c = Calendar.getInstance();
        if (month) c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    @Test
    public void withUsageAccessAppsAreListedByUsageDailyAndMonthly() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        usage.put(10101, 1L << 20);
        usage.put(10102, 3L << 20);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MonitorFragment monitor = openMonitor(main);
        waitLoaded(monitor);
        assertEquals(startOfDay(false), queriedStart);
        List<String> daily = shownNames(monitor);
        assertEquals("Beta 3.00 MB", daily.get(0));
        assertEquals("Alpha 1.00 MB", daily.get(1));
        // each row keeps the divider's height below it
        RecyclerView rows = (RecyclerView) monitor.getView().findViewById(R.id.statRecyclerView);
        assertEquals(app.getResources().getDrawable(R.drawable.list_divider).getIntrinsicHeight(),
                rows.getChildAt(1).getTop() - rows.getChildAt(0).getBottom());
        View root = main.getWindow().getDecorView();
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bmp));
        bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream("/tmp/monitor_daily.png"));

        usage.put(10101, 50L << 20);
        usage.put(10102, 20L << 20);
        monitor.getView().findViewById(R.id.tvMonthStat).performClick();
        waitLoaded(monitor);
        assertEquals(startOfDay(true), queriedStart);
        List<String> monthly = shownNames(monitor);
        assertEquals("Alpha 50.00 MB", monthly.get(0));
        assertEquals("Beta 20.00 MB", monthly.get(1));

        // a row opens the details; its button opens the app's system page by package name
        RecyclerView list = (RecyclerView) monitor.getView().findViewById(R.id.statRecyclerView);
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("Alpha", ((TextView) dialog.findViewById(R.id.app_name)).getText().toString());
        View droot = dialog.getWindow().getDecorView();
        System.out.println("PROBE dialog " + droot.getWidth() + "x" + droot.getHeight());
        android.graphics.Bitmap dbmp = android.graphics.Bitmap.createBitmap(Math.max(1, droot.getWidth()), Math.max(1, droot.getHeight()), android.graphics.Bitmap.Config.ARGB_8888);
        droot.draw(new android.graphics.Canvas(dbmp));
        dbmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream("/tmp/monitor_dialog.png"));
        dialog.findViewById(R.id.llStop).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.example.alpha", details.getDataString());
    }

    @Test
    public void withoutAccessThePermissionViewLeadsToUsageAccessSettings() throws Exception {
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_IGNORED);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MonitorFragment monitor = openMonitor(main);
        waitLoaded(monitor);
        View grant = monitor.getView().findViewById(R.id.requestPermission);
        assertEquals(View.VISIBLE, grant.getVisibility());
        assertEquals(app.getString(R.string.monitor_no_data_grant),
                ((TextView) monitor.getView().findViewById(R.id.tvNoMonitor)).getText().toString());

        View root = main.getWindow().getDecorView();
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bmp));
        bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream("/tmp/monitor_grant.png"));
        grant.performClick();
        assertEquals(120, shadowOf(main).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        main.onRequestPermissionsResult(120, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals("com.android.settings.Settings$UsageAccessSettingsActivity",
                settings.getComponent().getClassName());
        assertEquals(0, shadowOf(main).getNextStartedService().getIntExtra("floatwindow_hide", -1));

        // granting usage access in settings brings the main screen back
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        assertTrue(SettingsStore.getInstance().isUsageAllowed());
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
    }
}
