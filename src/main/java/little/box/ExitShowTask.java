/*
 * Runnable that shows the exit interstitial through the exitLoader it shares with ExitLoadTask,
 * creating that loader when no preload has run.
 */
package little.box;

import android.app.Activity;
import android.text.TextUtils;

// Shows the preloaded exit ad, or loads one and shows it when it arrives.
class ExitShowTask implements Runnable {
    private final Activity activity;
    private final String primaryId;
    private final String secondaryId;

    ExitShowTask(Activity activity, String primaryId, String secondaryId) {
        this.activity = activity;
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
    }

    @Override
    public void run() {
        // Both ids must be non-empty, otherwise nothing is shown.
        if (TextUtils.isEmpty(primaryId) || TextUtils.isEmpty(secondaryId)) {
            return;
        }
        if (ExitLoadTask.exitLoader == null) {
            ExitLoadTask.exitLoader = new AdLoader(null, activity, AdLoader.listener);
        }
        // Uses the ids in the order given, replacing any preloaded ones. An ad that has already
        // loaded is still shown at once, because showAds checks isReady before loading.
        ExitLoadTask.exitLoader.setIds(primaryId, secondaryId);
        ExitLoadTask.exitLoader.setOnce(true);
        ExitLoadTask.exitLoader.showAds(activity);
    }
}
