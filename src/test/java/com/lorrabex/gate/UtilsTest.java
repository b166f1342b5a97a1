/*
 * Robolectric test of Utils.getAds and Utils.getID. It stores a Base64-encoded ads config in the
 * app's preferences under Utils.PREF_SETTING. A screen listed under inters_ads then yields its id
 * and type; any other screen yields empty strings.
 */
package com.lorrabex.gate;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void getAdsReturnsTheStoredAdOfAMatchedScreenOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // The key is lowercase "mainactivity", so the lookup of "MainActivity" below only succeeds
        // through the case-insensitive match.
        String config = "{\"inters_ads\":{\"mainactivity\":{\"type\":\"admob\",\"id\":\"unit-7\"}}}";
        activity.getSharedPreferences(Utils.PREF, Activity.MODE_PRIVATE).edit()
                .putString(Utils.PREF_SETTING, Base64.encodeToString(config.getBytes(), Base64.DEFAULT))
                .commit();

        // The screen name is matched regardless of case.
        Utils.AdsInfo matched = Utils.getAds(activity, "MainActivity");
        assertEquals("unit-7", matched.getAdsId());
        assertEquals("admob", matched.getAdsType());
        assertEquals("unit-7", Utils.getID(activity, "MainActivity"));

        // SplashActivity has no entry under inters_ads, so both fields come back as "" rather than
        // null.
        Utils.AdsInfo unmatched = Utils.getAds(activity, "SplashActivity");
        assertEquals("", unmatched.getAdsId());
        assertEquals("", unmatched.getAdsType());
    }
}
