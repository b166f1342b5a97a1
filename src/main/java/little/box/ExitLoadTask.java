/*
 * Runnable that preloads the exit interstitial into the static exitLoader, which ExitShowTask uses
 * and shows later.
 */
package little.box;

import android.app.Activity;
import android.text.TextUtils;

// Preloads the exit ad with the ids of the exit config.
class ExitLoadTask implements Runnable {
    static AdLoader exitLoader;
    private final Activity activity;

    ExitLoadTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final ConfigPair ids = AdConfig.loadConfig(activity);
        // Both ids must be non-empty, otherwise nothing is loaded.
        if (TextUtils.isEmpty(ids.getFirst()) || TextUtils.isEmpty(ids.getSecond())) {
            return;
        }
        if (exitLoader == null) {
            exitLoader = new AdLoader(null, activity, AdLoader.listener);
        }
        // Swapped: the second value becomes the primary unit and the first the fallback.
        exitLoader.setIds(ids.getSecond(), ids.getFirst());
        // Once, so showing this ad starts no further load.
        exitLoader.setOnce(true);
        exitLoader.loadAds(activity);
    }
}
