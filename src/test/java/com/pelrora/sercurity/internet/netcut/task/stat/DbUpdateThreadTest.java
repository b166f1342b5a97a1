package com.pelrora.sercurity.internet.netcut.task.stat;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.TrafficStats;
import android.os.Looper;

import com.pelrora.sercurity.internet.netcut.model.data.TestResult;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DbUpdateThreadTest.UidTraffic.class)
public class DbUpdateThreadTest {

    static final Map<Integer, Long> rx = new HashMap<>();
    private static final long MB = 1L << 20;

    /** Since-boot bytes per uid, as the counters of a device would give them. */
    @Implements(TrafficStats.class)
    public static class UidTraffic {
        @Implementation
        protected static long getUidRxBytes(int uid) {
            Long bytes = rx.get(uid);
            return bytes == null ? TrafficStats.UNSUPPORTED : bytes;
        }

        @Implementation
        protected static long getUidTxBytes(int uid) {
            return rx.containsKey(uid) ? 0 : TrafficStats.UNSUPPORTED;
        }
    }

    private Application app;

    @Before
    public void setUp() throws InterruptedException {
        // the application starts a run of its own; let it finish first
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof DbUpdateThread) t.join(10000);
        }
        app = RuntimeEnvironment.getApplication();
        rx.clear();
        install("com.example.alpha", 10101);
        install("com.example.beta", 10102);
    }

    private void install(String pkg, int uid) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.requestedPermissions = new String[]{Manifest.permission.INTERNET};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.uid = uid;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static void setLastUpdate(long time) {
        PrefsManager.getPreferences("wifi-booster", Context.MODE_PRIVATE).edit()
                .putLong("stat_update_time", time).commit();
    }

    private static TestResult row(String pkg) {
        for (TestResult r : StatDao.getInstance().getAllStats()) {
            if (pkg.equals(r.getServer())) return r;
        }
        return null;
    }

    @Test
    public void aNewMonthResetsTheCountersAndARebootCarriesThemOver() {
        SettingsStore.getInstance().setFirstMonitorUsedApp(false);
        rx.put(10101, 2 * MB);
        rx.put(10102, MB);
        StatDao.getInstance().saveStat("com.example.alpha", 5, 3);
        app.getContentResolver().delete(android.net.Uri.parse(
                "content://com.pelrora.sercurity.internet.netcut.authority.stat/stat"), "pkg_name=?",
                new String[]{"com.example.beta"});

        long before = System.currentTimeMillis();
        setLastUpdate(before - 40L * 24 * 60 * 60 * 1000);
        new DbUpdateThread().run();
        // month total = counter + stored offset starts again at 0, as does the day
        TestResult alpha = row("com.example.alpha");
        assertEquals(-2.0, alpha.getDownloadSpeed(), 1e-9);
        assertEquals(0.0, alpha.getUploadSpeed(), 1e-9);
        assertNull(row("com.example.beta"));
        assertTrue(SettingsStore.getInstance().getStatUpdateTime() >= before);

        // after a reboot the counters start from zero: what they held is kept in the offset
        rx.put(10101, MB);
        DbUpdateThread afterBoot = new DbUpdateThread();
        afterBoot.requestReboot();
        afterBoot.run();
        alpha = row("com.example.alpha");
        assertEquals(-1.0, alpha.getDownloadSpeed(), 1e-9);
        assertEquals(0.0, alpha.getUploadSpeed(), 1e-9);
        TestResult beta = row("com.example.beta");
        assertEquals(1.0, beta.getDownloadSpeed(), 1e-9);
        assertEquals(1.0, beta.getUploadSpeed(), 1e-9);
    }

    @Test
    public void theHourlyAlarmBroadcastRunsAnUpdate() throws InterruptedException {
        SettingsStore.getInstance().setFirstMonitorUsedApp(true);
        rx.put(10101, 4 * MB);
        app.sendBroadcast(new Intent("hour_task").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof DbUpdateThread) t.join(10000);
        }
        // the first run seeds every app: nothing used yet this month, today's baseline is now
        TestResult alpha = row("com.example.alpha");
        assertEquals(0.0, alpha.getDownloadSpeed(), 1e-9);
        assertEquals(4.0, alpha.getUploadSpeed(), 1e-9);
        assertEquals(false, SettingsStore.getInstance().isFirstMonitorUsedApp());
    }
}
