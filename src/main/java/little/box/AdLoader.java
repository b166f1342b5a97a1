/*
 * Loads and shows interstitials for one ad type. loadAds starts with the primary unit, and the
 * InterstitialListener made in load reports back through onAdLoaded or onAdFailedToLoad. On
 * failure the loader retries once with the secondary unit before reporting to the shared static
 * listener. showAds shows a ready ad at once, or sets showOnLoad so the next loaded ad is shown.
 * Unless setOnce(true) was called, every shown ad starts the next load.
 */
package little.box;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.json.JSONObject;

// Loads the interstitial of one ad type: the primary unit first, the secondary one when that fails.
class AdLoader {
    /**
     * Static, so one listener serves every loader, and each constructor overwrites it.
     */
    static AdsListener listener;
    private JSONObject networkConfig;
    private String primaryId = "";
    private String secondaryId = "";
    private String name = "";
    private boolean once;
    private boolean showOnLoad;
    /**
     * Limits the fallback to one secondary attempt per load cycle; loadAds and show clear it.
     */
    private boolean secondaryTried;
    private Context context;
    private InterstitialAd interstitialAd;

    AdLoader(JSONObject typeConfig, Activity activity, AdsListener listener) {
        AdLoader.listener = listener;
        configure(typeConfig, activity, false);
    }

    static void setListener(AdsListener listener) {
        AdLoader.listener = listener;
    }

    void configure(JSONObject typeConfig, Activity activity, boolean showOnLoad) {
        this.context = activity.getApplicationContext();
        this.showOnLoad = showOnLoad;
        // Either id becomes "" when the config lacks its key.
        setIds(JsonOptions.optString(typeConfig, AdKeys.getKey(AdKeys.KEY_PRIMARY), ""),
                JsonOptions.optString(typeConfig, AdKeys.getKey(AdKeys.KEY_SECONDARY), ""));
        // The name keeps its current value when the config has no "name".
        name = JsonOptions.optString(typeConfig, AdKeys.getKey(AdKeys.NAME_KEY), name);
    }

    void setIds(String primaryId, String secondaryId) {
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
    }

    void setConfig(JSONObject networkConfig) {
        this.networkConfig = networkConfig;
    }

    String getPrimaryId() {
        return primaryId;
    }

    String getSecondaryId() {
        return secondaryId;
    }

    String getName() {
        return name;
    }

    void setName(String name) {
        this.name = name;
    }

    void setOnce(boolean once) {
        this.once = once;
    }

    boolean isReady() {
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    void loadAds(Activity activity) {
        context = activity.getApplicationContext();
        // A fresh load gets its own single fallback attempt.
        secondaryTried = false;
        load(primaryId);
    }

    void showAds(Activity activity) {
        if (isReady()) {
            show();
            return;
        }
        // Not loaded yet, so onAdLoaded will show the ad as soon as it arrives.
        showOnLoad = true;
        loadAds(activity);
    }

    private void load(String adUnitId) {
        // Each load builds a new InterstitialAd and replaces the previous one, so isReady only
        // looks at the latest request.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adUnitId);
        final InterstitialListener adListener = new InterstitialListener(interstitialAd);
        adListener.loader = this;
        interstitialAd.setAdListener(adListener);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    private void show() {
        showOnLoad = false;
        interstitialAd.show();
        // Cleared so isReady is false until another ad has loaded.
        interstitialAd = null;
        // A loader used more than once loads its next ad as soon as one is shown.
        if (!once) {
            secondaryTried = false;
            load(primaryId);
        }
    }

    void onAdLoaded() {
        if (showOnLoad) {
            show();
        }
    }

    /**
     * Example: the primary unit fails with code 3 and secondaryId is "x", so "x" is loaded. If
     * that also fails, listener.onError(name, "3") gets the latest code, and showOnLoad is
     * dropped.
     */
    void onAdFailedToLoad(int errorCode) {
        if (!secondaryTried && !TextUtils.isEmpty(secondaryId)) {
            secondaryTried = true;
            load(secondaryId);
            return;
        }
        interstitialAd = null;
        showOnLoad = false;
        if (listener != null) {
            listener.onError(name, String.valueOf(errorCode));
        }
    }
}
