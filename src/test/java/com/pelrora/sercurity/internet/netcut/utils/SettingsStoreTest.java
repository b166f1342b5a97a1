/*
 * Checks that values written through the config content provider are what SettingsStore then
 * reports, and that keys holding URI-special characters survive a write and read through a
 * ProviderPreferenceStore subclass.
 */
package com.pelrora.sercurity.internet.netcut.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.zenletor.MPSharedPreferences.ProviderPreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The settings store as BoosterApplication sets it up: PrefsManager on the config provider's
 * authority, so the provider answers what the store keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {
    private static final String CONFIG = "content://com.pelrora.sercurity.internet.netcut.authority.config";

    @Test
    public void providerInsertPutsWithOptOneAndRemovesOtherwise() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put("config_key", "main_page_ad");
        values.put("config_value", "true");
        values.put("config_name", "wifi-booster");
        values.put("config_mode", Context.MODE_PRIVATE);
        // With config_opt 1 the insert is expected to store the value, so the main-page-ad flag
        // reads true.
        values.put("config_opt", 1);
        resolver.insert(Uri.parse(CONFIG), values);
        assertTrue(SettingsStore.getInstance().isMainPageAd());

        // The same values are sent again with config_opt 0, and the test expects that insert to
        // remove the key, so the flag reads false.
        values.put("config_opt", 0);
        resolver.insert(Uri.parse(CONFIG), values);
        assertFalse(SettingsStore.getInstance().isMainPageAd());
    }

    /** The store that processes other than the provider's read and write through. */
    static class ProviderStore extends ProviderPreferenceStore {
        ProviderStore() {
            super(RuntimeEnvironment.getApplication());
        }

        String writeAndRead(String key) {
            // The 1 passed here is the same opt value that stores a value in the first test.
            commitValue("wifi-booster", Context.MODE_PRIVATE, 1, key, "true");
            return readValue("wifi-booster", Context.MODE_PRIVATE, key);
        }
    }

    @Test
    public void keysWithUriCharactersSurviveTheProviderPath() {
        ProviderStore store = new ProviderStore();
        // Each SSID carries one of '/', '#', '?' or '%', which have meaning inside a URI, so a key
        // that is not escaped on the provider path would not read back "true".
        for (String ssid : new String[]{"Cafe/Guest", "Bar#5", "Free?WiFi", "50%off"}) {
            assertEquals(ssid, "true", store.writeAndRead(ssid + ":key_wrong_pwd"));
        }
    }
}
