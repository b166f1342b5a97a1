/*
 * Handles a tap on one ad wall button, looking up that button and its ad entry by the same index
 * in the owning fragment's lists. A label equal to the app_open string launches the entry's
 * package; any other label opens its store link and logs an analytics event.
 */
package com.pelrora.sercurity.internet.netcut.ui.home;

import android.view.View;

import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.analytics.AnalyticsHelper;
import com.pelrora.sercurity.internet.netcut.utils.AppTrafficUtil;

import java.util.HashMap;
import java.util.Map;

class AdButtonClickListener implements View.OnClickListener {

    final int index;
    final AdWallFragment owner;

    AdButtonClickListener(AdWallFragment owner, final int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (owner.getString(R.string.app_open).equals(owner.buttons.get(index).getText()
                .toString())) {
            AppTrafficUtil.launchApp(owner.adItems.get(index)[2], owner.getContext());
        } else {
            AppTrafficUtil.openInStore(owner.getContext(), owner.adItems.get(index)[0]);
            Map<String, String> param = new HashMap<>();
            // The button index, 0 to 3, goes out as the event's state value.
            param.put("state", String.valueOf(index));
            AnalyticsHelper.logEventWithParams("ads_discover_family", param);
        }
    }
}
