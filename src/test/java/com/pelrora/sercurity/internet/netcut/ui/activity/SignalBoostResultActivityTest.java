/*
 * Builds the signal-boost result screen and advances the main looper two seconds so its entrance
 * animations have run. It checks that the icon, action button and highlight are visible. It then
 * clicks the action and checks that the speed-test screen starts and this screen finishes.
 */
package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignalBoostResultActivityTest {

    @Test
    public void resultViewsShowAfterTheIconAndButtonOpensSpeedTest() {
        SignalBoostResultActivity activity =
                Robolectric.buildActivity(SignalBoostResultActivity.class).setup().get();
        // icon pop-in, then the shared slide-up; the ad slot answers "no fill" meanwhile
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertTrue(activity.boostIconView.isShown());
        assertEquals(View.VISIBLE, activity.actionView.getVisibility());
        assertEquals(View.VISIBLE, activity.highlightView.getVisibility());

        // The click both starts the next screen and finishes this one, which the two checks below
        // confirm.
        activity.actionView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NBSpeedTestActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
