/*
 * Robolectric tests of the speed-test flow. In setUp, a local MockWebServer becomes the download
 * URL and loopback becomes the ping host, both through SettingsStore. The first test clicks the
 * home button and builds the speed screen from the intent it started. It then steps the main
 * looper and the paused frame clock until the result screen is started, and checks the reported
 * speed, the result text, the stored result and that the rating dialog opens only once. The second
 * test drives the meter directly and waits for its text to match the formatted speed.
 */
package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.model.speed.ResultPackage;
import com.pelrora.sercurity.internet.netcut.utils.NetUtils;
import com.pelrora.sercurity.internet.netcut.utils.SettingsStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NBSpeedTestActivityTest {
    /**
     * 256 * 1024 = 262,144 bytes, so the upper bound checked below is 262,144 * 1000 / 100 =
     * 2,621,440 bytes per second.
     */
    private static final int BODY_BYTES = 256 * 1024;
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // The speed screen downloads from this server, so each test that runs a download must
        // enqueue one response first.
        SettingsStore.getInstance().setSpeedTestUrl(server.url("/speed.bin").toString());
        SettingsStore.getInstance().setSpeedPingHost("127.0.0.1");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Idling the main looper after setup lets posted start-up work finish before the click. Main
     * is returned so the caller can read the intent it started.
     */
    private MainActivity clickHomeSpeedTest() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.fc_speed_test).performClick();
        return main;
    }

    @Test
    public void homeButtonRunsTestAndResultShowsSpeedFromBytesServed() throws Exception {
        // 256 KB in four 64 KB chunks 250 ms apart: the transfer lasts at least 750 ms.
        server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[BODY_BYTES]))
                .throttleBody(64 * 1024, 250, TimeUnit.MILLISECONDS));
        MainActivity main = clickHomeSpeedTest();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(NBSpeedTestActivity.class.getName(), intent.getComponent().getClassName());

        // The stage animations run only as the test moves the clock: 50 ms for every 20 ms of
        // real waiting, so the five-second ping stage and then the download both get their turn.
        ShadowChoreographer.setPaused(true);
        // Built from the intent main started, so it sees exactly what the home button passed.
        NBSpeedTestActivity speed = Robolectric.buildActivity(NBSpeedTestActivity.class, intent).setup().get();
        Intent next = null;
        // Each round sleeps 20 ms of real time for the network thread and advances the looper 50
        // ms. 300 rounds cap it at about 6 s real and 15 s simulated, and the loop stops at the
        // first started activity.
        for (int i = 0; i < 300 && (next = shadowOf(speed).getNextStartedActivity()) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }
        assertNotNull(next);
        // After the download the screen is on step 1 with the meter hidden.
        assertEquals(1, speed.testStep);
        assertEquals(View.GONE, speed.meterLayout.getVisibility());
        // takeRequest waits for the request, so this also proves the URL from SettingsStore was
        // the one fetched.
        assertEquals("/speed.bin", server.takeRequest().getPath());
        ResultPackage result = next.getParcelableExtra("speed_result");
        assertTrue(result.getSpeed() > 0);
        // Bytes per second: the served bytes over the time the transfer took, which is far above
        // 100 ms for a body sent over 750 ms.
        assertTrue(result.getSpeed() <= BODY_BYTES * 1000.0 / 100);

        NBResultActivity resultActivity = Robolectric.buildActivity(NBResultActivity.class, next).setup().get();
        // The speed is in bytes per second, so it is divided by 1024 before formatting, as the
        // result screen's text is.
        String shown = NetUtils.formatSpeed((float) (result.getSpeed() / 1024));
        assertEquals(resultActivity.getString(R.string.speed_result_download, shown),
                ((TextView) resultActivity.findViewById(R.id.tv_result_download)).getText().toString());
        assertEquals(shown, SettingsStore.getInstance().getSpeedResult());

        // The rating dialog opens with the first result only.
        Dialog scoreDialog = ShadowDialog.getLatestDialog();
        assertTrue(scoreDialog.isShowing());
        // A second result screen built from the same intent must not show a new dialog, so the
        // latest dialog stays the same instance.
        Robolectric.buildActivity(NBResultActivity.class, next).setup();
        assertSame(scoreDialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void meterShowsSpeedNearTheTopOfTheScaleAndAgainAtZero() throws Exception {
        // No intent and no looper stepping here, so only the meter's own update path is exercised.
        NBSpeedTestActivity speed = Robolectric.buildActivity(NBSpeedTestActivity.class).setup().get();
        // 12.8 MB/s is 100000 Kbit, just under the top of the dial
        for (float bytes : new float[]{12800000f, 0f}) {
            // 12,800,000 / 1024 = 12,500, the value NetUtils formats for the first round; the
            // second round checks zero.
            speed.speedTestView.updateSpeed(bytes);
            String shown = NetUtils.formatSpeed(bytes / 1024);
            // The text follows the meter a little later, so this polls for up to 50 × 20 ms = 1 s,
            // idling the looper each time.
            for (int i = 0; i < 50 && !shown.equals(speed.speedText.getText().toString()); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(shown, speed.speedText.getText().toString());
        }
    }
}
