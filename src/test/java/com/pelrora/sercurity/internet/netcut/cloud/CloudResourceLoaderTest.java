/*
 * Tests CloudResourceLoader against a local MockWebServer. The loader fetches JSON switches from
 * the URL in SettingsStore and stores the switches present in the answer. Callbacks are recorded
 * as a string: "success finish" after a good answer, "failure finish" otherwise. SettingsStore is
 * a singleton, so each test first sets the switches it checks.
 */
package com.pelrora.sercurity.internet.netcut.cloud;

import com.pelrora.sercurity.internet.netcut.utils.SettingsStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CloudResourceLoaderTest {
    /**
     * JUnit makes a new test instance per test, so each test gets its own server.
     */
    private final MockWebServer server = new MockWebServer();

    /** Records the callbacks in the order they came. */
    static class Recorder implements CloudResourceLoader.LoadListener {
        final StringBuilder calls = new StringBuilder();
        /**
         * Counted down on onFinish, so load() can wait for the asynchronous callbacks.
         */
        final CountDownLatch finished = new CountDownLatch(1);

        public void onFailure() {
            calls.append("failure ");
        }

        public void onSuccess() {
            calls.append("success ");
        }

        public void onFinish() {
            calls.append("finish");
            finished.countDown();
        }
    }

    private String load() throws Exception {
        Recorder recorder = new Recorder();
        new CloudResourceLoader(RuntimeEnvironment.getApplication()).load(recorder);
        // Fails the test if onFinish has not come within ten seconds.
        assertTrue(recorder.finished.await(10, TimeUnit.SECONDS));
        return recorder.calls.toString();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void switchesFromTheCloudAreStored() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"main_page_anim_icon\":true,\"splash_ad\":true}"));
        server.start();
        // Preset true so the test can show that a switch missing from the answer keeps its value.
        SettingsStore.getInstance().setMainPageAd(true);
        SettingsStore.getInstance().setSplashAd(false);
        SettingsStore.getInstance().setCloudResUrl(server.url("/cloud").toString());

        assertEquals("success finish", load());
        // Confirms the request went to the configured path.
        assertEquals("/cloud", server.takeRequest().getPath());
        assertTrue(SettingsStore.getInstance().isMainPageAnimIcon());
        assertTrue(SettingsStore.getInstance().isSplashAd());
        // a switch the answer leaves out keeps its value
        assertTrue(SettingsStore.getInstance().isMainPageAd());
    }

    @Test
    public void failuresLeaveTheSwitchesAlone() throws Exception {
        // Preset false; it must still be false at the end after both failed answers.
        SettingsStore.getInstance().setSplashAd(false);
        SettingsStore.getInstance().setCloudResUrl("");
        assertEquals("no address set, no request", "failure finish", load());

        // A 500 status with valid JSON counts as failure, so the body's splash_ad is ignored.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{\"splash_ad\":true}"));
        // A 200 status whose body does not parse also fails.
        server.enqueue(new MockResponse().setBody("not json"));
        server.start();
        SettingsStore.getInstance().setCloudResUrl(server.url("/cloud").toString());
        assertEquals("failure finish", load());
        assertEquals("failure finish", load());
        assertFalse(SettingsStore.getInstance().isSplashAd());
    }
}
