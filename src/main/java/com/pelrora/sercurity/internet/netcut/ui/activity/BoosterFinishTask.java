/*
 * Runs when a boost scan finishes and hands its results to the result screen. It reads the scan
 * activity's remaining app list, logs the apps' package names, picks a speed gain to display, and
 * starts BoosterResultActivity with those values. It then closes the scan screen. All state lives
 * on the activity reached through the click listener. This task writes allBoosted, speedImproved
 * and runState there, and marks each listed app selected.
 */
package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.content.Intent;

import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.analytics.AnalyticsHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

class BoosterFinishTask implements Runnable {
    final BoosterButtonClickListener clickListener;
    final int count;

    BoosterFinishTask(BoosterButtonClickListener listener, int scanCount) {
        clickListener = listener;
        count = scanCount;
    }

    @Override
    public void run() {
        Intent intent = new Intent(clickListener.activity, BoosterResultActivity.class);
        Map<String, String> params = new HashMap<>();
        if (clickListener.activity.appList.size() != 0) {
            // Package names are joined with ";" and no separator follows the last one. For the
            // apps a, b and c this gives "a;b;c". An empty list logs "" and leaves allBoosted and
            // speedImproved as they were.
            String names = "";
            for (int i = 0; i < clickListener.activity.appList.size(); i++) {
                if (i != clickListener.activity.appList.size() - 1) {
                    names = names + clickListener.activity.appList.get(i).getPackageName() + ";";
                } else {
                    names = names + clickListener.activity.appList.get(i).getPackageName();
                }
                clickListener.activity.appList.get(i).setSelected(true);
            }
            clickListener.activity.allBoosted = false;
            params.put("name", names);
            // The shown improvement is a random value based on the number of boosted apps
            Random random = new Random();
            // With n = count minus the list size, the result falls between n and 2n inclusive. For
            // count 10 and 3 apps, n is 7, nextInt(8) gives 0 to 7, and the gain is 7 to 14. count
            // must be at least the list size, because nextInt throws on a bound below 1.
            clickListener.activity.speedImproved = random.nextInt(count - clickListener.activity.appList.size() + 1) +
                    (count - clickListener.activity.appList.size());
        } else {
            params.put("name", "");
        }
        AnalyticsHelper.logEventWithParams("boostscan_app", params);
        intent.putExtra("booster_apps_num", count - clickListener.activity.appList.size());
        intent.putExtra("is_boosted_all", clickListener.activity.allBoosted);
        intent.putExtra("booster_speed_improved", clickListener.activity.speedImproved+"%");
        intent.putExtra("fromWifi", clickListener.activity.fromWifi);
        clickListener.activity.startActivity(intent);
        clickListener.activity.overridePendingTransition(R.anim.anim_fade, R.anim.anim_hold);
        clickListener.activity.runState = 0;
        clickListener.activity.finish();
    }
}
