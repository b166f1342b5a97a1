/*
 * Runs DbUpdateThread, both directly and through the hourly broadcast, over two installed apps and
 * checks the per-package rows it writes through StatDao. The apps' traffic counters come from a
 * TrafficStats shadow that reads the shared rx map. One test walks through a new month and then a
 * reboot with counters that dropped; the other checks the seeding done on a first run. In each
 * row, the download field is compared with assertRow's total argument and the upload field with
 * its month argument.
 */
package com.pelrora.sercurity.internet.netcut.task.stat;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Looper;

import com.pelrora.sercurity.internet.netcut.model.data.TestResult;
import com.pelrora.sercurity.internet.netcut.sqlite.stat.StatContract;
import com.pelrora.sercurity.internet.netcut.sqlite.stat.StatDao;
import com.pelrora.sercurity.internet.netcut.utils.SettingsStore;
import com.zenletor.MPSharedPreferences.PrefsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DbUpdateThreadTest.UidTraffic.class)
public class DbUpdateThreadTest {

    /**
     * The map is static because the shadow's static methods read it, so setUp clears it before
     * each test. A uid that is not in the map reports UNSUPPORTED.
     */
    static final Map<Integer, Long> rx = new HashMap<>();

    /** Since-boot bytes per uid, as a device's counters give them. */
    @Implements(TrafficStats.class)
    public static class UidTraffic {
        @Implementation
        protected static long getUidRxBytes(int uid) {
            return rx.containsKey(uid) ? rx.get(uid) : TrafficStats.UNSUPPORTED;
        }

        @Implementation
        protected static long getUidTxBytes(int uid) {
            // Sent bytes are 0 for any known uid, so the rows in these tests depend on received
            // bytes alone.
            return rx.containsKey(uid) ? 0 : TrafficStats.UNSUPPORTED;
        }
    }

    private Application app;

    @Before
    public void setUp() throws InterruptedException {
        // Joining that run first keeps it from writing rows while this test sets up or runs.
        waitForRuns(); // the application starts a run of its own
        app = RuntimeEnvironment.getApplication();
        rx.clear();
        // Installs two packages that request INTERNET, with uids 10101 and 10102 and names built
        // from the uid, such as com.example.app10101.
        for (int uid = 10101; uid <= 10102; uid++) {
            PackageInfo info = new PackageInfo();
            info.packageName = "com.example.app" + uid;
            info.requestedPermissions = new String[]{Manifest.permission.INTERNET};
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.uid = uid;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
    }

    private static void waitForRuns() throws InterruptedException {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // Only threads that are DbUpdateThread instances are joined, and each one for at most
            // ten seconds.
            if (t instanceof DbUpdateThread) t.join(10000);
        }
    }

    private static TestResult row(String pkg) {
        for (TestResult r : StatDao.getInstance().getAllStats()) {
            if (pkg.equals(r.getServer())) return r;
        }
        // Returns null when the package has no row.
        return null;
    }

    private static void assertRow(String pkg, double total, double month) {
        assertEquals(total, row(pkg).getDownloadSpeed(), 1e-9);
        assertEquals(month, row(pkg).getUploadSpeed(), 1e-9);
    }

    @Test
    public void aNewMonthResetsTheCountersAndARebootCarriesThemOver() {
        // With the flag false, this run skips the first-run seeding that the broadcast test
        // checks.
        SettingsStore.getInstance().setFirstMonitorUsedApp(false);
        // 2L << 20 is 2,097,152 bytes (2 MB) for the first app, and 1L << 20 is 1,048,576 bytes (1
        // MB) for the second.
        rx.put(10101, 2L << 20);
        rx.put(10102, 1L << 20);
        // The first app starts with a stored row of 5 and 3; the second app has no row after the
        // delete below.
        StatDao.getInstance().saveStat("com.example.app10101", 5, 3);
        app.getContentResolver().delete(Uri.parse("content://" + StatContract.AUTHORITY + "/stat"),
                "pkg_name=?", new String[]{"com.example.app10102"}); // the database outlives a test
        long before = System.currentTimeMillis();
        PrefsManager.getPreferences("wifi-booster", Context.MODE_PRIVATE).edit()
                .putLong("stat_update_time", before - 40L * 24 * 60 * 60 * 1000).commit();
        new DbUpdateThread().run();
        // the month's total (counter + offset) and the day's start to 0; no row for a new app
        assertRow("com.example.app10101", -2, 0);
        assertNull(row("com.example.app10102"));
        // The run stores a new update time that is no earlier than the moment taken just before
        // it.
        assertFalse(SettingsStore.getInstance().getStatUpdateTime() < before);

        // after a reboot the counters start again from zero: the offset keeps what they hold
        rx.put(10101, 1L << 20);
        DbUpdateThread afterBoot = new DbUpdateThread();
        // requestReboot is called before run, so that this pass treats the counters as restarted.
        afterBoot.requestReboot();
        afterBoot.run();
        assertRow("com.example.app10101", -1, 0);
        // This pass gives the second app the row of 1 and 1 that the first pass did not create.
        assertRow("com.example.app10102", 1, 1);
    }

    @Test
    public void theHourlyAlarmBroadcastRunsAnUpdate() throws InterruptedException {
        SettingsStore.getInstance().setFirstMonitorUsedApp(true);
        rx.put(10101, 4L << 20);
        // The broadcast is delivered through the main looper, so idle runs the receiver, and
        // waitForRuns then joins the update thread it started.
        app.sendBroadcast(new Intent("hour_task"));
        shadowOf(Looper.getMainLooper()).idle();
        waitForRuns();
        // a first run seeds every app: nothing used this month yet, the day starts at the counter
        assertRow("com.example.app10101", 0, 4);
        // The first-run flag is cleared once the seeding is done.
        assertFalse(SettingsStore.getInstance().isFirstMonitorUsedApp());
    }
}
