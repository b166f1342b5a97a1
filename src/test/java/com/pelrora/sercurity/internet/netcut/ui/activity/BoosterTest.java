package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.sqlite.BoostContract;
import com.pelrora.sercurity.internet.netcut.sqlite.BoostTaskDao;
import com.pelrora.sercurity.internet.netcut.ui.view.BoosterScanNewView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BoosterTest {
    private static final String[] APPS = {"com.example.alpha", "com.example.bravo", "com.example.charlie"};

    @Before
    public void clearBoostRecords() {
        // the database helper is a process-wide singleton, so rows outlive a test
        RuntimeEnvironment.getApplication().getContentResolver()
                .delete(BoostContract.BoostTaskTable.CONTENT_URI, null, null);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    /** Installs the apps with labels "Alpha", "Bravo", ... and makes each a running process. */
    private static void runApps(String... packages) {
        Context context = RuntimeEnvironment.getApplication();
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        for (String pkg : packages) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            String name = pkg.substring(pkg.lastIndexOf('.') + 1);
            info.applicationInfo.nonLocalizedLabel = Character.toUpperCase(name.charAt(0)) + name.substring(1);
            shadowOf(context.getPackageManager()).installPackage(info);
            processes.add(new ActivityManager.RunningAppProcessInfo(pkg, 2000 + processes.size(), new String[]{pkg}));
        }
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(processes);
    }

    private static List<String> recordedPackages() {
        List<String> packages = new ArrayList<>();
        Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
                BoostContract.BoostTaskTable.CONTENT_URI, null, null, null, "pk_name");
        while (cursor.moveToNext()) {
            packages.add(cursor.getString(cursor.getColumnIndex("pk_name")));
        }
        cursor.close();
        return packages;
    }

    private static BoosterActivity openList(String... packages) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoosterActivity.class)
                .putExtra("booster_apps", packages);
        BoosterActivity booster = Robolectric.buildActivity(BoosterActivity.class, intent).setup().get();
        idle(1000);
        return booster;
    }

    private static void tapRow(BoosterActivity booster, int position) {
        booster.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void homeButtonBoostsTwoOfThreeAppsAndResultReportsTwo() {
        runApps(APPS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        main.findViewById(R.id.fc_booster).performClick();
        Intent scanIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(BoosterScanActivity.class.getName(), scanIntent.getComponent().getClassName());

        BoosterScanActivity scan = Robolectric.buildActivity(BoosterScanActivity.class, scanIntent).setup().get();
        idle(5000);
        Intent listIntent = shadowOf(scan).getNextStartedActivity();
        assertEquals(BoosterActivity.class.getName(), listIntent.getComponent().getClassName());
        assertArrayEquals(APPS, listIntent.getStringArrayExtra("booster_apps"));
        assertTrue(scan.isFinishing());

        BoosterActivity booster = Robolectric.buildActivity(BoosterActivity.class, listIntent).setup().get();
        idle(1000);
        assertEquals(View.VISIBLE, booster.boostButton.getVisibility());
        tapRow(booster, 2);
        booster.boostButton.performClick();
        idle(1000);

        Intent resultIntent = shadowOf(booster).getNextStartedActivity();
        assertEquals(BoosterResultActivity.class.getName(), resultIntent.getComponent().getClassName());
        assertEquals(2, resultIntent.getIntExtra("booster_apps_num", -1));
        assertFalse(resultIntent.getBooleanExtra("is_boosted_all", true));
        assertEquals(1, booster.appList.size());
        assertTrue(booster.isFinishing());
        List<String> recorded = recordedPackages();
        assertEquals(2, recorded.size());
        assertTrue(recorded.contains(APPS[0]) && recorded.contains(APPS[1]));

        BoosterResultActivity result = Robolectric.buildActivity(BoosterResultActivity.class, resultIntent).setup().get();
        idle(1000);
        TextView num = result.findViewById(R.id.booster_result_num);
        assertEquals(result.getString(R.string.booster_result_num, 2), num.getText().toString());
        assertEquals(View.VISIBLE, result.contentView.getVisibility());
        // not from the Wi-Fi list: the action opens the speed test
        result.actionView.performClick();
        assertEquals(NBSpeedTestActivity.class.getName(),
                shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scanRingWithNoListenerRunsThroughItsTurn() {
        new BoosterScanNewView(RuntimeEnvironment.getApplication()).startScan();
        idle(1000);
    }

    @Test
    public void selectedCountFollowsRowTapsWithSingularPluralAndHiddenAtZero() {
        runApps(APPS);
        BoosterActivity booster = openList(APPS);
        String app = booster.getString(R.string.boost_list_app);
        String apps = booster.getString(R.string.boost_list_apps);
        assertEquals("3 " + apps, booster.countText.getText().toString());
        tapRow(booster, 0);
        assertEquals(2, booster.selectedCount);
        assertEquals("2 " + apps, booster.countText.getText().toString());
        tapRow(booster, 1);
        assertEquals("1 " + app, booster.countText.getText().toString());
        assertEquals(View.VISIBLE, booster.countText.getVisibility());
        tapRow(booster, 2);
        assertEquals(0, booster.selectedCount);
        assertEquals(View.INVISIBLE, booster.countText.getVisibility());
        tapRow(booster, 1);
        assertEquals("1 " + app, booster.countText.getText().toString());
        assertEquals(View.VISIBLE, booster.countText.getVisibility());
        assertTrue(booster.appList.get(1).isSelected());
        assertFalse(booster.appList.get(0).isSelected());
    }

    @Test
    public void boostWithNonePickedOnlyShowsToast() {
        runApps(APPS[0], APPS[1]);
        BoosterActivity booster = openList(APPS[0], APPS[1]);
        tapRow(booster, 0);
        tapRow(booster, 1);
        booster.boostButton.performClick();
        idle(1000);
        assertEquals(booster.getString(R.string.booster_none_selected), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(booster).getNextStartedActivity());
        assertFalse(booster.isFinishing());
        assertEquals(2, booster.appList.size());
        assertTrue(recordedPackages().isEmpty());
    }

    @Test
    public void appBoostedInLast15MinutesIsNotOfferedAndEmptyListShowsResultInPlace() {
        runApps(APPS[0], APPS[1]);
        BoostTaskDao.getInstance().recordTask(APPS[0]);
        BoosterScanActivity scan = Robolectric.buildActivity(BoosterScanActivity.class,
                new Intent().putExtra("fromWifi", true)).setup().get();
        idle(5000);
        Intent listIntent = shadowOf(scan).getNextStartedActivity();
        assertArrayEquals(new String[]{APPS[1]}, listIntent.getStringArrayExtra("booster_apps"));
        assertTrue(listIntent.getBooleanExtra("fromWifi", false));

        BoosterActivity booster = openList();
        assertEquals(View.VISIBLE, booster.resultTitle.getVisibility());
        assertTrue(booster.resultButton.isEnabled());
        booster.resultButton.performClick();
        assertTrue(booster.isFinishing());
    }

    @Test
    public void resultFromWifiListGoesBackToWifiList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoosterResultActivity.class)
                .putExtra("booster_apps_num", 1).putExtra("fromWifi", true);
        BoosterResultActivity result = Robolectric.buildActivity(BoosterResultActivity.class, intent).setup().get();
        idle(1000);
        result.actionView.performClick();
        Intent next = shadowOf(result).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("NO_CONNECTION_TO_WIFI_LIST", 0));
        assertTrue(result.isFinishing());
    }
}
