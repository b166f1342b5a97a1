package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.widget.Button;
import android.widget.TextView;

import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.ui.home.AdWallFragment;
import com.pelrora.sercurity.internet.netcut.ui.home.HomeFragment;
import com.pelrora.sercurity.internet.netcut.ui.home.MonitorFragment;
import com.pelrora.sercurity.internet.netcut.ui.home.WifiListFragment;
import com.pelrora.sercurity.internet.netcut.utils.WifiState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment shownPage(MainActivity activity) {
        Fragment page = activity.pagerAdapter.getItem(activity.viewPager.getCurrentItem());
        assertTrue(page.isResumed());
        assertNotNull(page.getView());
        return page;
    }

    @Test
    public void launcherReachesMainScreenAndNavigationWalksThePages() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        // the stand-in ad loader answers "no fill", so the splash goes straight on
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        BottomNavigationView nav = main.findViewById(R.id.main_navigation);
        assertTrue(shownPage(main) instanceof HomeFragment);
        assertEquals(R.id.navigation_home, nav.getSelectedItemId());

        nav.setSelectedItemId(R.id.navigation_monitor);
        idle();
        assertTrue(shownPage(main) instanceof MonitorFragment);

        nav.setSelectedItemId(R.id.navigation_dashboard);
        idle();
        assertTrue(shownPage(main) instanceof WifiListFragment);

        nav.setSelectedItemId(R.id.navigation_home);
        idle();
        assertTrue(shownPage(main) instanceof HomeFragment);
    }

    @Test
    public void wifiListExtraOpensWifiListPageOnStartAndOnNewIntent() {
        Intent intent = new Intent().putExtra("NO_CONNECTION_TO_WIFI_LIST", 1);
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        MainActivity main = controller.get();
        BottomNavigationView nav = main.findViewById(R.id.main_navigation);
        assertTrue(shownPage(main) instanceof WifiListFragment);
        assertEquals(R.id.navigation_dashboard, nav.getSelectedItemId());

        nav.setSelectedItemId(R.id.navigation_home);
        idle();
        controller.newIntent(new Intent().putExtra("NO_CONNECTION_TO_WIFI_LIST", 1));
        idle();
        assertTrue(shownPage(main) instanceof WifiListFragment);

        // any other value leaves the page as it is
        nav.setSelectedItemId(R.id.navigation_monitor);
        controller.newIntent(new Intent().putExtra("NO_CONNECTION_TO_WIFI_LIST", 0));
        idle();
        assertTrue(shownPage(main) instanceof MonitorFragment);
    }

    @Test
    public void iconTapOpensAdWallTwoSecondsLater() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.animIconView.performClick();
        assertTrue(main.iconAnimStarted);
        shadowOf(Looper.getMainLooper()).idleFor(1900, TimeUnit.MILLISECONDS);
        assertTrue(shownPage(main) instanceof HomeFragment);
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        AdWallFragment wall = (AdWallFragment) shownPage(main);
        Button first = wall.getView().findViewById(R.id.btn1);
        assertEquals(main.getString(R.string.app_install), first.getText().toString());
        first.performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().contains("id=com.smarts.cache.clean"));
    }

    @Test
    public void adWallButtonsWorkAfterItsViewIsRebuilt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // a pager page that leaves and comes back gets a new view but no new onCreate
        AdWallFragment wall = (AdWallFragment) main.pagerAdapter.getItem(MainActivity.PAGE_AD_WALL);
        main.getSupportFragmentManager().beginTransaction().detach(wall).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(wall).commitNow();
        Button first = wall.getView().findViewById(R.id.btn1);
        assertEquals(main.getString(R.string.app_install), first.getText().toString());
        first.performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().contains("id=com.smarts.cache.clean"));
    }

    @Test
    public void permissionResultsAreHandedToTheirPages() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_IGNORED);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        int[] denied = {PackageManager.PERMISSION_DENIED};
        main.onRequestPermissionsResult(103,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, denied);
        assertEquals(main.getString(R.string.request_permission_failed), ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());

        // phone state granted without usage access: the monitor goes on to the usage access settings
        main.onRequestPermissionsResult(120, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("com.android.settings.Settings$UsageAccessSettingsActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void goingOfflineTurnsTheHomePanelOffline() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).clearAllNetworks();
        shadowOf(cm).setActiveNetworkInfo(null);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(99, WifiState.getInstance().getNetworkType());
        TextView type = main.findViewById(R.id.single_type);
        assertEquals(main.getString(R.string.network_type_none), type.getText().toString());
        main.findViewById(R.id.fc_speed_test).performClick();
        assertEquals(main.getString(R.string.wifi_speedtest_connect_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void startupAdCountsDownThenOpensMainScreen() {
        AdStartupActivity ad = Robolectric.buildActivity(AdStartupActivity.class).setup().get();
        assertEquals(ad.getString(R.string.startup_activity_ad_skip, 5), ad.skipView.getText().toString());
        for (int i = 4; i > 0; i--) {
            ad.handler.sendEmptyMessage(0);
            idle();
            assertEquals(ad.getString(R.string.startup_activity_ad_skip, i), ad.skipView.getText().toString());
        }
        assertEquals(null, shadowOf(ad).getNextStartedActivity());
        ad.handler.sendEmptyMessage(0);
        idle();
        assertEquals(MainActivity.class.getName(),
                shadowOf(ad).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ad.isFinishing());
    }
}
