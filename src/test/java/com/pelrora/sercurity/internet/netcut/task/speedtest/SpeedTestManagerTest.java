/*
 * Runs SpeedTestManager against a local MockWebServer and checks how a run ends in four cases: a
 * server error, a throttled download that passes the five-second cut, a stop during a download,
 * and a stop while the server's answer is still held back. setUp stores the server's URL as the
 * speed test address before any test starts a manager. Samples arrive through a
 * SpeedSampleListener, and Waiter opens a latch on the first one that matches. The watchdogs
 * helper finds timeout threads by their name, so a test can compare the set before and after a
 * run.
 */
package com.pelrora.sercurity.internet.netcut.task.speedtest;

import com.pelrora.sercurity.internet.netcut.model.speed.SpeedInfo;
import com.pelrora.sercurity.internet.netcut.speed.SpeedSampleListener;
import com.pelrora.sercurity.internet.netcut.utils.SettingsStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestManagerTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // The URL lives in the SettingsStore singleton, so each test's new server replaces the
        // address left by the one before.
        SettingsStore.getInstance().setSpeedTestUrl(server.url("/speed.bin").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Waits for the first sample that the filter accepts and keeps a copy of it. */
    static class Waiter implements SpeedSampleListener {
        final CountDownLatch done = new CountDownLatch(1);
        final boolean wantTimeout;
        /**
         * These fields are written in the callback and read by the test thread after await
         * returns, and volatile makes the written values visible there.
         */
        volatile SpeedInfo last;
        volatile long at;

        Waiter(boolean wantTimeout) {
            this.wantTimeout = wantTimeout;
        }

        @Override
        public void onSpeedSample(SpeedInfo info) {
            // Only the first accepted sample counts, because once the latch is at zero later
            // samples are ignored. With wantTimeout set, a sample is accepted when timedOut is
            // true; otherwise it is accepted when retries equals -2. The fields are copied so that
            // later changes to the passed object cannot alter what the test asserts.
            if (done.getCount() > 0 && (wantTimeout ? info.timedOut : info.retries == -2)) {
                SpeedInfo copy = new SpeedInfo();
                copy.total = info.total;
                copy.now = info.now;
                copy.timedOut = info.timedOut;
                copy.retries = info.retries;
                last = copy;
                // The time of acceptance, which the slow-download test subtracts from its own
                // start time.
                at = System.currentTimeMillis();
                done.countDown();
            }
        }
    }

    @Test
    public void failedPrimaryAndFallbackReportRetriesMinusTwo() throws Exception {
        // The server gives a single 500 answer, and the request count asserted below shows that no
        // second request reached this server.
        server.enqueue(new MockResponse().setResponseCode(500));
        Waiter waiter = new Waiter(false);
        SpeedTestManager manager = new SpeedTestManager(RuntimeEnvironment.getApplication(), waiter);
        manager.start();
        assertTrue(waiter.done.await(4, TimeUnit.SECONDS));
        manager.stop();
        assertEquals(-2, waiter.last.retries);
        assertFalse(waiter.last.timedOut);
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void slowDownloadIsCutAtFiveSeconds() throws Exception {
        // 1 MB at 16 KB per 100 ms would take more than six seconds.
        int bytes = 1024 * 1024;
        server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[bytes]))
                .throttleBody(16 * 1024, 100, TimeUnit.MILLISECONDS));
        Waiter waiter = new Waiter(true);
        // The same waiter also works for the cut: a sample with timedOut set is expected here, not
        // a failure.
        SpeedTestManager manager = new SpeedTestManager(RuntimeEnvironment.getApplication(), waiter);
        long start = System.currentTimeMillis();
        manager.start();
        assertTrue(waiter.done.await(10, TimeUnit.SECONDS));
        manager.stop();
        long elapsed = waiter.at - start;
        // The elapsed time runs up to the arrival of the timed-out sample, which leaves two
        // seconds of slack above the five-second cut.
        assertTrue("cut after " + elapsed + " ms", elapsed >= 5000 && elapsed < 7000);
        // At 16 KB per 100 ms, five seconds deliver about 50 × 16 = 800 KB of the 1024 KB. The
        // sample must therefore report the full length as total and a partial count as now.
        assertEquals(bytes, waiter.last.total);
        assertTrue(waiter.last.now > 0 && waiter.last.now < bytes);
    }

    private static Set<Thread> watchdogs() {
        Set<Thread> found = new HashSet<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Timeout threads are recognised only by the prefix timeOutThread in their name.
            if (thread.getName().startsWith("timeOutThread")) found.add(thread);
        }
        return found;
    }

    @Test
    public void cancelledTestStopsItsWatchdogAtOnce() throws Exception {
        server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[1024 * 1024]))
                .throttleBody(16 * 1024, 100, TimeUnit.MILLISECONDS));
        Waiter waiter = new Waiter(true);
        // Watchdogs still around from earlier tests are taken out, so the count below covers only
        // the thread of this run.
        Set<Thread> earlier = watchdogs();
        SpeedTestManager manager = new SpeedTestManager(RuntimeEnvironment.getApplication(), waiter);
        manager.start();
        // The watchdog spins for a while before the cancel, as during a test the user leaves.
        Thread.sleep(1500);
        Set<Thread> started = watchdogs();
        started.removeAll(earlier);
        assertEquals(1, started.size());
        manager.stop();
        Thread watchdog = started.iterator().next();
        // The watchdog gets one second to end after stop. At 1.5 + 1 = 2.5 seconds it is still
        // short of the five-second cut, so a thread that waited for the cut would still be alive
        // here.
        watchdog.join(1000);
        assertFalse(watchdog.isAlive());
    }

    @Test
    public void testStoppedWhileWaitingForTheServerStartsNoOtherDownload() throws Exception {
        // The error answer is held back one second, so the stop below happens while the manager is
        // still waiting for headers.
        server.enqueue(new MockResponse().setResponseCode(500).setHeadersDelay(1, TimeUnit.SECONDS));
        Set<Thread> earlier = watchdogs();
        // No listener is passed, because this test only watches threads.
        SpeedTestManager manager = new SpeedTestManager(RuntimeEnvironment.getApplication(), null);
        manager.start();
        // Waiting until the request reaches the server makes sure the stop comes after the
        // download began.
        server.takeRequest(5, TimeUnit.SECONDS);
        manager.stop();
        // The answer comes after the stop; another download would run with a watchdog of its own.
        Thread.sleep(1500);
        Set<Thread> running = watchdogs();
        running.removeAll(earlier);
        // Every new watchdog must have ended by this point.
        for (Thread thread : running) {
            assertFalse(thread.isAlive());
        }
    }
}
