package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.utils.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WifiAPActivityTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void hotspotButtonOpensFormWhoseConfirmFollowsSsidAndPasswordSwitch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.fc_open_hot).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WifiAPActivity.class.getName(), next.getComponent().getClassName());

        WifiAPActivity ap = Robolectric.buildActivity(WifiAPActivity.class, next).setup().get();
        ap.ssidEdit.setText("  ");
        ap.passwordSwitch.setChecked(false);
        assertFalse(ap.confirmButton.isEnabled());
        assertEquals(0, ap.securityType);
        assertFalse(SettingsStore.getInstance().isHotPwdNeed());

        ap.passwordSwitch.setChecked(true);
        assertFalse(ap.confirmButton.isEnabled());

        ap.ssidEdit.setText("MyHotspot");
        ap.passwordEdit.setText("123456789");
        ap.passwordSwitch.setChecked(false);
        ap.passwordSwitch.setChecked(true);
        assertTrue(ap.confirmButton.isEnabled());
        assertEquals(1, ap.securityType);
        assertTrue(SettingsStore.getInstance().isHotPwdNeed());
        assertEquals(View.VISIBLE, ap.passwordEdit.getVisibility());
        assertEquals(View.GONE, ap.noPasswordView.getVisibility());
    }

    @Test
    public void confirmTurnsHotspotOnAsFarAsTheHostAllowsAndTellsWhenRefused() {
        WifiAPActivity ap = Robolectric.buildActivity(WifiAPActivity.class).setup().get();
        assertFalse(ap.apEnabled);
        assertEquals(ap.getString(R.string.wifi_ap_open), ap.confirmButton.getText().toString());
        ap.ssidEdit.setText("MyHotspot");
        // clearing the name after typing it turns confirm off again
        ap.ssidEdit.setText("");
        assertFalse(ap.confirmButton.isEnabled());
        ap.ssidEdit.setText("MyHotspot");
        assertTrue(ap.confirmButton.isEnabled());

        ap.confirmButton.performClick();
        idle();
        // the host's WifiManager does not let an app start a configured hotspot
        assertFalse(ap.apEnabled);
        assertEquals(ap.getString(R.string.wifi_ap_open_failed), ShadowToast.getTextOfLatestToast());
    }
}
