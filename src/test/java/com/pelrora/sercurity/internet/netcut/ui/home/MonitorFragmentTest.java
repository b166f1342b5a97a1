package com.pelrora.sercurity.internet.netcut.ui.home;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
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
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.sqlite.stat.StatDao;
import com.pelrora.sercurity.internet.netcut.ui.activity.MainActivity;
import com.pelrora.sercurity.internet.netcut.ui.view.PermissionGuideWindow;
import com.pelrora.sercurity.internet.netcut.ui.view.PermitWindowManager;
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
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MonitorFragmentTest.StatsManagerShadow.class, MonitorFragmentTest.StatsShadow.class})
public class MonitorFragmentTest {

    /** Wi-Fi bytes per uid that the system usage query answers, and the start it was asked for. */
    static final Map<Integer, Long> usage = new HashMap<>();
    static long queriedStart;

    @Implements(NetworkStatsManager.class)
    public static class StatsManagerShadow {
        @Implementation
        protected NetworkStats querySummary(int type, String subscriberId, long start, long end) {
            queriedStart = start;
            NetworkStats stats = Shadow.newInstance(NetworkStats.class, new Class[]{Context.class,
                    NetworkTemplate.class, int.class, long.class, long.class, INetworkStatsService.class},
                    new Object[]{null, null, 0, start, end, null});
            StatsShadow shadow = Shadow.extract(stats);
            shadow.rows = new HashMap<>(type == ConnectivityManager.TYPE_WIFI ? usage : new HashMap<Integer, Long>())
                    .entrySet().iterator();
            return stats;
        }
    }

    @Implements(NetworkStats.class)
    public static class StatsShadow {
        Iterator<Map.Entry<Integer, Long>> rows;

        @Implementation
        protected void __constructor__(Context c, NetworkTemplate t, int f, long s, long e, INetworkStatsService i) {
        }

        @Implementation
        protected boolean hasNextBucket() {
            return rows.hasNext();
        }

        @Implementation
        protected boolean getNextBucket(NetworkStats.Bucket out) {
            Map.Entry<Integer, Long> row = rows.next();
            ReflectionHelpers.setField(out, "mUid", row.getKey());
            ReflectionHelpers.setField(out, "mRxBytes", row.getValue());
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
        // the host has no network stats service; the shadows above answer in its place
        ShadowServiceManager.addBinderService(Context.NETWORK_STATS_SERVICE, INetworkStatsService.class,
                (INetworkStatsService) Proxy.newProxyInstance(INetworkStatsService.class.getClassLoader(),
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

    /** Opens the monitor page and waits until the loader thread's result is shown. */
    private static MonitorFragment openMonitor(MainActivity main) throws InterruptedException {
        ((BottomNavigationView) main.findViewById(R.id.main_navigation)).setSelectedItemId(R.id.navigation_monitor);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MonitorFragment) return waitLoaded((MonitorFragment) f);
        }
        throw new AssertionError("no monitor page");
    }

    private static MonitorFragment waitLoaded(MonitorFragment monitor) throws InterruptedException {
        View loading = monitor.getView().findViewById(R.id.loadingLayout);
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (loading.getVisibility() == View.GONE) return monitor;
            Thread.sleep(20);
        }
        fail("list never loaded");
        return null;
    }

    private static String shownRows(RecyclerView list) {
        String rows = "";
        for (int i = 0; i < 2; i++) {
            View row = list.getChildAt(i);
            rows += ((TextView) row.findViewById(R.id.tvAppName)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tvAppSize)).getText() + ";";
        }
        return rows;
    }

    private static long periodStart(boolean month) {
        Calendar c = Calendar.getInstance();
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), month ? 1 : c.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        return c.getTimeInMillis() / 1000 * 1000;
    }

    @Test
    public void withUsageAccessAppsAreListedByUsageDailyAndMonthly() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        usage.put(10101, 1L << 20);
        usage.put(10102, 3L << 20);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MonitorFragment monitor = openMonitor(main);
        RecyclerView list = monitor.getView().findViewById(R.id.statRecyclerView);
        assertEquals(periodStart(false), queriedStart);
        assertEquals("Beta 3.00 MB;Alpha 1.00 MB;", shownRows(list));
        // each row keeps the divider's height below it
        assertEquals(app.getResources().getDrawable(R.drawable.list_divider).getIntrinsicHeight(),
                list.getChildAt(1).getTop() - list.getChildAt(0).getBottom());

        usage.put(10101, 50L << 20);
        usage.put(10102, 20L << 20);
        monitor.getView().findViewById(R.id.tvMonthStat).performClick();
        waitLoaded(monitor);
        assertEquals(periodStart(true), queriedStart);
        assertEquals("Alpha 50.00 MB;Beta 20.00 MB;", shownRows(list));

        // a row opens the details, whose button opens the app's system page by package name
        list.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Alpha", ((TextView) dialog.findViewById(R.id.app_name)).getText().toString());
        dialog.findViewById(R.id.llStop).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.example.alpha", details.getDataString());
    }

    @Test
    public void listLoadsAgainWhenThePageViewIsRebuilt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MonitorFragment monitor = openMonitor(main);
        // a pager page that leaves and comes back gets a new view but no new onCreate
        main.getSupportFragmentManager().beginTransaction().detach(monitor).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(monitor).commitNow();
        waitLoaded(monitor);
    }

    @Test
    public void withoutAccessThePermissionViewLeadsToUsageAccessSettings() throws Exception {
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_IGNORED);
        // as after the first stat run: every app has a row, and no counter can be read
        for (PackageInfo p : app.getPackageManager().getInstalledPackages(0)) {
            StatDao.getInstance().saveStat(p.packageName, 0, 0);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MonitorFragment monitor = openMonitor(main);
        View grant = monitor.getView().findViewById(R.id.requestPermission);
        assertEquals(View.VISIBLE, grant.getVisibility());
        assertEquals(app.getString(R.string.monitor_no_data_grant),
                ((TextView) monitor.getView().findViewById(R.id.tvNoMonitor)).getText().toString());

        grant.performClick();
        assertEquals(120, shadowOf(main).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        main.onRequestPermissionsResult(120, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("com.android.settings.Settings$UsageAccessSettingsActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, shadowOf(main).getNextStartedService().getIntExtra("floatwindow_hide", -1));
        // the guide window lies over the settings screen until Home is pressed
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        View guide = windows.getViews().get(windows.getViews().size() - 1);
        assertTrue(guide instanceof PermissionGuideWindow);
        // the first stage's dot has faded in once the guide has run for a second
        shadowOf(Looper.getMainLooper()).idleFor(1300, TimeUnit.MILLISECONDS);
        ImageView dot = guide.findViewById(R.id.indicator_view);
        assertEquals(255, dot.getImageAlpha());
        assertEquals(1f, dot.getAlpha(), 0f);
        // Home pressed as the loop fades the first stage back in (frames stepped by hand to stop
        // it halfway) stops the guide for good
        ShadowChoreographer.setPaused(true);
        for (int i = 0; i < 60; i++) shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idle();
        for (View v : windows.getViews()) assertFalse(v instanceof PermissionGuideWindow);
        ShadowChoreographer.setPaused(false);
        shadowOf(Looper.getMainLooper()).idleFor(1000, TimeUnit.MILLISECONDS);
        assertEquals(0f, dot.getAlpha(), 0f);

        // granting usage access in settings brings the main screen back
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        assertTrue(SettingsStore.getInstance().isUsageAllowed());
        assertEquals(MainActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guideDismissedWhileItsSwitchShowsOnStaysStopped() {
        PermitWindowManager permit = new PermitWindowManager(app);
        permit.show();
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        View dot = windows.getViews().get(windows.getViews().size() - 1).findViewById(R.id.indicator_view);
        // the guide starts after 300 ms and runs until the second's pause after its switch turns on
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
        assertEquals(1f, dot.getAlpha(), 0f);
        permit.dismiss();
        ShadowChoreographer.setPaused(true);
        shadowOf(Looper.getMainLooper()).idleFor(1000, TimeUnit.MILLISECONDS);
        // no way back to the first stage, whose reset would hide the dot
        assertEquals(1f, dot.getAlpha(), 0f);
    }
}
