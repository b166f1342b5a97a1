/*
 * Persists the app's settings and flags as key/value pairs in one private preferences file named
 * "wifi-booster", opened through PrefsManager. A single lazily created instance owns the
 * Preferences handle, and every public accessor goes through the private typed put/get helpers,
 * which fix the key and default. Each setter opens its own edit and commits it at once, so two
 * setters called in a row make two separate commits. Getters return the given default whenever the
 * key has never been written. Some keys are built from a per-network prefix, the BSSID or SSID,
 * followed by a fixed suffix.
 */
package com.pelrora.sercurity.internet.netcut.utils;

import android.content.Context;

import com.zenletor.MPSharedPreferences.Preferences;
import com.zenletor.MPSharedPreferences.PrefsManager;

public class SettingsStore {
    /**
     * Declared volatile so that the double-checked locking in getInstance publishes a fully
     * constructed object to other threads.
     */
    private static volatile SettingsStore instance;
    private final Preferences preferences;

    public static SettingsStore getInstance() {
        // The first check, without the lock, avoids locking once the instance exists. The second
        // check, under the lock, stops two threads that both saw null from each creating an
        // instance.
        if (instance == null) {
            synchronized (SettingsStore.class) {
                if (instance == null) {
                    instance = new SettingsStore();
                }
            }
        }
        return instance;
    }

    private SettingsStore() {
        // Reached only through getInstance, so all readers and writers share this one handle.
        preferences = PrefsManager.getPreferences("wifi-booster", Context.MODE_PRIVATE);
    }

    private void putString(String key, String value) {
        // Every put helper commits its own edit right away instead of batching.
        preferences.edit().putString(key, value).commit();
    }

    private String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    private void putBoolean(String key, Boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }

    private Boolean getBoolean(String key, Boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    private void putLong(String key, long value) {
        preferences.edit().putLong(key, value).commit();
    }

    private long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    private void putInt(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }

    private int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    /**
     * Stored as a float, so the value is narrowed and only about seven significant digits survive:
     * 12.3456789012 reads back as roughly 12.345679.
     */
    private void putDouble(String key, double value) {
        preferences.edit().putFloat(key, (float) value).commit();
    }

    /**
     * Reads the float and widens it back to double; the int default is converted to float for the
     * lookup.
     */
    private double getDouble(String key, int defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    public double getSpeedTest(String bssid) {
        // The key is the BSSID followed by ":speed_test". It returns -1 when no result has been
        // saved for that network.
        return getDouble(bssid + ":speed_test", -1);
    }

    public void setSpeedTest(String bssid, double speed) {
        putDouble(bssid + ":speed_test", speed);
    }

    /**
     * Per-SSID flag under "<ssid>:key_wrong_pwd". It defaults to false.
     */
    public boolean isKeyWrongPwd(String ssid) {
        return getBoolean(ssid + ":key_wrong_pwd", false);
    }

    /**
     * Writes the same per-SSID key that isKeyWrongPwd reads.
     */
    public void setKeyWrongPwd(String ssid, boolean wrongPwd) {
        putBoolean(ssid + ":key_wrong_pwd", wrongPwd);
    }

    public void setPortraitX(int x) {
        putInt("data_window_portrait_x", x);
    }

    public int getPortraitX() {
        // -1 means no portrait position has been saved yet; the other window coordinates below use
        // the same default.
        return getInt("data_window_portrait_x", -1);
    }

    public void setPortraitY(int y) {
        putInt("data_window_portrait_y", y);
    }

    public int getPortraitY() {
        return getInt("data_window_portrait_y", -1);
    }

    public void setLandscapeX(int x) {
        putInt("data_window_landspace_x", x);
    }

    public void setLandscapeY(int y) {
        putInt("data_window_landspace_y", y);
    }

    public int getLandscapeX() {
        return getInt("data_window_landspace_x", -1);
    }

    public int getLandscapeY() {
        return getInt("data_window_landspace_y", -1);
    }

    public void setFreeWifiDialog(boolean show) {
        putBoolean("free_wifi_dialog", show);
    }

    public boolean isFreeWifiDialog() {
        // Defaults to true, so the dialog counts as enabled until false is written.
        return getBoolean("free_wifi_dialog", true);
    }

    public void setFreeWifiConnectSsid(String ssid) {
        putString("free_wifi_connect_ssid", ssid);
    }

    public String getFreeWifiConnectSsid() {
        return getString("free_wifi_connect_ssid", "");
    }

    public void setCheckedAllFreeWifi(String ssid) {
        putString("checked_all_free_wifi", ssid);
    }

    public String getCheckedAllFreeWifi() {
        return getString("checked_all_free_wifi", "");
    }


    public boolean isBackGround() {
        return getBoolean("back_ground", false);
    }

    public void setBackGround(boolean isBackGround) {
        putBoolean("back_ground", isBackGround);
    }

    public void setFloatWinShow(boolean show) {
        putBoolean("float_win_show", show);
    }

    public boolean isFloatWinShow() {
        return getBoolean("float_win_show", true);
    }

    public boolean isNotificationShow() {
        return getBoolean("notification_show", true);
    }

    public void setNotificationShow(boolean show) {
        putBoolean("notification_show", show);
    }

    /**
     * Generic flags are read with a default of true, so any flag name counts as enabled until
     * disableFlag writes false for it.
     */
    public void disableFlag(String flag) {
        putBoolean(flag, false);
    }

    public boolean isFlagEnabled(String flag) {
        return getBoolean(flag, true);
    }

    public void updateLastScanTime() {
        // The two timestamps are written in two separate commits with two clock reads, so they can
        // differ by a few milliseconds. updateServiceScanTime touches only the second key.
        putLong("last_scan_time", System.currentTimeMillis());
        putLong("service_last_scan_time", System.currentTimeMillis());
    }

    public void updateServiceScanTime() {
        putLong("service_last_scan_time", System.currentTimeMillis());
    }

    public long getServiceLastScanTime() {
        // 0 means no service scan time has been recorded.
        return getLong("service_last_scan_time", 0);
    }

    public void incrementServiceScanCount() {
        // Reads the current count, 0 when absent, and writes it plus one, e.g. 4 becomes 5.
        putInt("service_scan_count", getInt("service_scan_count", 0) + 1);
    }

    public long getServiceScanCount() {
        // The count is stored as an int and widened to long on return.
        return getInt("service_scan_count", 0);
    }

    public void resetServiceScanCount() {
        putInt("service_scan_count", 0);
    }

    public void updateSpeedTestMobileTime() {
        putLong("speedtest_time_in_mobiledata", System.currentTimeMillis());
    }

    public long getSpeedTestMobileTime() {
        // Returns 0 when no mobile-data speed test time has been recorded.
        return getLong("speedtest_time_in_mobiledata", 0);
    }

    public long getLastFbTime() {
        return getLong("last_fb_time", 0);
    }

    public void updateLastFbTime() {
        putLong("last_fb_time", System.currentTimeMillis());
    }

    public boolean isLastFbOperator() {
        return getBoolean("last_fb_operator", false);
    }

    public void setLastFbOperator() {
        // Takes no argument and always stores true.
        putBoolean("last_fb_operator", true);
    }

    public void setBoosterShortcutCreated(boolean shortcutCreated) {
        putBoolean("is_created_booster_shortcut", shortcutCreated);
    }

    public boolean isBoosterShortcutCreated() {
        return getBoolean("is_created_booster_shortcut", false);
    }

    public void setSplashShortcutCreated(boolean shortcutCreated) {
        putBoolean("is_create_splash_shortcut ", shortcutCreated);
    }

    public boolean isSplashShortcutCreated() {
        return getBoolean("is_create_splash_shortcut ", false);
    }

    public boolean isDarkNoti() {
        return getBoolean("is_dark_noti", false);
    }

    public void setDarkNoti(boolean isDarkNoti) {
        putBoolean("is_dark_noti", isDarkNoti);
    }

    public void updateOngoingRedTime() {
        putLong("ongoing_last_red_time", System.currentTimeMillis());
    }

    public long getOngoingRedTime() {
        return getLong("ongoing_last_red_time", 0);
    }

    public boolean isOngoingRed() {
        return getBoolean("is_ongoing_red", false);
    }

    public void setOngoingRed(boolean ongoingRed) {
        putBoolean("is_ongoing_red", ongoingRed);
    }

    public boolean isOngoingBoosted() {
        return getBoolean("is_ongoing_boosted", false);
    }

    public void setOngoingBoosted(boolean ongoingBoosted) {
        putBoolean("is_ongoing_boosted", ongoingBoosted);
    }

    public boolean isOngoingSpeed() {
        return getBoolean("is_ongoing_speed", false);
    }

    public void setOngoingSpeed(boolean ongoingSpeed) {
        putBoolean("is_ongoing_speed", ongoingSpeed);
    }

    public void setOngoingSpeedTime(long time) {
        // Unlike the update methods, which read the clock themselves, this one stores the
        // timestamp the caller passes.
        putLong("ongoing_last_speed_time", time);
    }

    public long getOngoingSpeedTime() {
        return getLong("ongoing_last_speed_time", 0);
    }

    public boolean isOngoingSpeedRed() {
        return getBoolean("is_ongoing_speed_red", false);
    }

    public void setOngoingSpeedRed(boolean ongoingSpeedRed) {
        putBoolean("is_ongoing_speed_red", ongoingSpeedRed);
    }

    public boolean isFloatWindowExpand() {
        return getBoolean("float_window_expand", false);
    }

    public void setFloatWindowExpand(boolean expand) {
        putBoolean("float_window_expand", expand);
    }

    public void setLastSignalUsedTime(long time) {
        putLong("last_signal_used_time", time);
    }

    public boolean isSignalBoostViewNeedFinish() {
        return getBoolean("is_signal_boost_view_need_finish", false);
    }

    public void setSignalBoostViewNeedFinish(boolean isSignalBoostViewNeedFinish) {
        putBoolean("is_signal_boost_view_need_finish", isSignalBoostViewNeedFinish);
    }

    public int getSignalRealStrength() {
        // Returns -1 when no strength has been stored; the fade strength below uses the same
        // default.
        return getInt("signal_real_strength", -1);
    }

    public int getSignalFadeStrength() {
        return getInt("signal_fade_strength", -1);
    }

    public boolean isHasAlertPermissionFirst() {
        return getBoolean("is_has_alert_permission_first", false);
    }

    public void setHasAlertPermissionFirst(boolean isHasAlertPermissionFirst) {
        putBoolean("is_has_alert_permission_first", isHasAlertPermissionFirst);
    }

    public void setScoreDialogShowed(boolean isShowed) {
        putBoolean("score_dialog_has_showed", isShowed);
    }

    public boolean isScoreDialogShowed() {
        return getBoolean("score_dialog_has_showed", false);
    }

    public boolean isScoreButtonPressed() {
        return getBoolean("score_button_has_pressed", false);
    }

    public String getSoftwareUpdateUrl() {
        return getString("software_update_url", "https://play.google.com/store/apps/details?id=com.pelrora.sercurity.internet.netcut");
    }

    public void setSpeedResult(String speedResult) {
        putString("speed_result", speedResult);
    }

    public String getSpeedResult() {
        // The default is null, so callers must handle a missing result.
        return getString("speed_result", null);
    }

    public void toggleSpeedAd() {
        // Flips the stored flag. Because the default is true, the first call stores false and the
        // next stores true. The boost and check toggles below work the same way.
        putBoolean("speedAdShow", !isSpeedAdShow());
    }

    public boolean isSpeedAdShow() {
        return getBoolean("speedAdShow", true);
    }

    public void toggleBoostAd() {
        putBoolean("boostAdShow", !isBoostAdShow());
    }

    public boolean isBoostAdShow() {
        return getBoolean("boostAdShow", true);
    }

    public void toggleCheckAd() {
        putBoolean("checkAdShow", !isCheckAdShow());
    }

    public boolean isCheckAdShow() {
        return getBoolean("checkAdShow", true);
    }

    public boolean shouldHandleAdClick() {
        return getBoolean("should_handle_ad_click", false);
    }

    public String getInstallReferrer() {
        return getString("install_referrer", "");
    }

    public long getAutoCheckNetinfoTime() {
        return getLong("auto_check_netinfo_time", 0);
    }

    public void setAutoCheckNetinfoTime(long autoCheckNetinfoTime) {
        putLong("auto_check_netinfo_time", autoCheckNetinfoTime);
    }

    public boolean isSplashAd() {
        // The ad switches in this group all default to false, so each stays off until its setter
        // stores true.
        return getBoolean("splash_ad", false);
    }

    public void setSplashAd(boolean enabled) {
        putBoolean("splash_ad", enabled);
    }

    public boolean isMainPageAd() {
        return getBoolean("main_page_ad", false);
    }

    public void setMainPageAd(boolean enabled) {
        putBoolean("main_page_ad", enabled);
    }

    public boolean isMainPageAnimIcon() {
        return getBoolean("main_page_anim_icon", false);
    }

    public void setMainPageAnimIcon(boolean enabled) {
        putBoolean("main_page_anim_icon", enabled);
    }

    public boolean isSpeedInsertAd() {
        return getBoolean("speed_insert_ad", false);
    }

    public void setSpeedInsertAd(boolean enabled) {
        putBoolean("speed_insert_ad", enabled);
    }

    public boolean isSpeedAd() {
        return getBoolean("speed_ad", false);
    }

    public void setSpeedAd(boolean enabled) {
        putBoolean("speed_ad", enabled);
    }

    public boolean isBoostInsertAd() {
        return getBoolean("boost_insert_ad", false);
    }

    public void setBoostInsertAd(boolean enabled) {
        putBoolean("boost_insert_ad", enabled);
    }

    public boolean isBoostAd() {
        return getBoolean("boost_ad", false);
    }

    public void setBoostAd(boolean enabled) {
        putBoolean("boost_ad", enabled);
    }

    public boolean isMonitorAd() {
        return getBoolean("monitor_ad", false);
    }

    public void setMonitorAd(boolean enabled) {
        putBoolean("monitor_ad", enabled);
    }

    public void setWifiCheckInsertAd(boolean enabled) {
        putBoolean("wifi_check_insert_ad", enabled);
    }

    public boolean isWifiCheckInsertAd() {
        return getBoolean("wifi_check_insert_ad", false);
    }

    public void setWifiCheckNativeAd(boolean enabled) {
        putBoolean("wifi_check_native_ad", enabled);
    }

    public boolean isWifiCheckNativeAd() {
        return getBoolean("wifi_check_native_ad", false);
    }

    public boolean isFirstMonitorUsedApp() {
        // Defaults to true, so a read before any write reports a first use.
        return getBoolean("first_monitor_used_app", true);
    }

    public void setFirstMonitorUsedApp(boolean isFirstMonitorUsedApp) {
        putBoolean("first_monitor_used_app", isFirstMonitorUsedApp);
    }

    public boolean isHotPwdNeed() {
        // Defaults to true until false is written.
        return getBoolean("is_hot_pwd_need", true);
    }

    public void setHotPwdNeed(boolean isHotPwdNeed) {
        putBoolean("is_hot_pwd_need", isHotPwdNeed);
    }

    public String getWifiSafeScanOldSsid() {
        return getString("wifi_safe_scan_old_ssid", "");
    }

    public long getStatUpdateTime() {
        // The default is the current time, so when nothing is stored the time elapsed since the
        // last update reads as zero rather than as the whole epoch.
        return getLong("stat_update_time", System.currentTimeMillis());
    }

    public void updateStatUpdateTime() {
        putLong("stat_update_time", System.currentTimeMillis());
    }

    public boolean isUsageAllowed() {
        return getBoolean("is_usage_allowed", false);
    }

    public void setUsageAllowed(boolean isUsageAllowed) {
        putBoolean("is_usage_allowed", isUsageAllowed);
    }

    public boolean isEmptyApplistException() {
        return getBoolean("is_empty_applist_exception", false);
    }

    public void setEmptyApplistException(boolean isEmptyApplistException) {
        putBoolean("is_empty_applist_exception", isEmptyApplistException);
    }

    public String getCheckPingHost() {
        return getString("check_ping_host", "www.apple.com");
    }

    public void setCheckPingHost(String host) {
        // Replaces the default host that getCheckPingHost returns until another value is written.
        putString("check_ping_host", host);
    }

    public String getCheckPortalUrl() {
        // This default portal-check address is used until setCheckPortalUrl stores another.
        return getString("check_portal_url", "https://checkhost.example/nc/app/wifi/ok.html");
    }

    public void setCheckPortalUrl(String url) {
        putString("check_portal_url", url);
    }

    /**
     * Address of the cloud switches; empty means no request is made.
     */
    public String getCloudResUrl() {
        return getString("cloud_res_url", "");
    }

    public void setCloudResUrl(String url) {
        putString("cloud_res_url", url);
    }

    public String getSpeedTestUrl() {
        // Returns a fixed large download as the default; setSpeedTestUrl replaces it.
        return getString("speed_test_url", "https://download.microsoft.com/download/7/1/7/7179A150-F2D2-4502-9D70-4B59EA148EAA/IE11-Windows6.1-x64-en-us.exe");
    }

    public void setSpeedTestUrl(String url) {
        putString("speed_test_url", url);
    }

    public String getSpeedPingHost() {
        return getString("speed_ping_host", "www.apple.com");
    }

    public void setSpeedPingHost(String host) {
        putString("speed_ping_host", host);
    }
}
