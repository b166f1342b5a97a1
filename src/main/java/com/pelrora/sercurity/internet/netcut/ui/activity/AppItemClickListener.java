/*
 * Keeps BoosterActivity's count of checked apps in step with taps on list rows. Each tap toggles
 * the row's checkbox and moves selectedCount by one in the direction of the new state. It then
 * redraws the boost button background and the count label from the new total, which
 * BoosterButtonClickListener later reads to decide whether a boost may run.
 */
package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.view.View;

import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.adapter.AppListAdapter;

class AppItemClickListener implements AppListAdapter.OnItemClickListener {
    final BoosterActivity activity;

    AppItemClickListener(BoosterActivity boosterActivity) {
        activity = boosterActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Positions at or past the adapter's item count are ignored, so nothing below runs for a
        // row the adapter no longer holds.
        if (position < activity.adapter.getItemCount()) {
            // getChildViewHolder needs view to be a direct child of recyclerView, and the cast
            // assumes every row holder is an AppViewHolder.
            AppListAdapter.AppViewHolder holder = (AppListAdapter.AppViewHolder) activity.recyclerView.getChildViewHolder(view);
            // performClick flips the checkbox, so isChecked below reads the state after the tap:
            // unchecked means the app was just removed from the selection, checked that it was
            // just added.
            holder.getCheckBox().performClick();
            if (!holder.getCheckBox().isChecked()) {
                activity.selectedCount--;
                // The update follows the new total: 0 greys out the button and hides the label, 1
                // uses the singular string (e.g. "1 " plus boost_list_app), and 2 or more use
                // boost_list_apps.
                if (activity.selectedCount == 0) {
                    activity.boostButton.setBackgroundResource(R.drawable.booster_button_unavailiable);
                    activity.countText.setText(activity.selectedCount + " " + activity.getString(R.string.boost_list_app));
                    activity.countText.setVisibility(View.INVISIBLE);
                } else if (activity.selectedCount == 1) {
                    activity.boostButton.setBackgroundResource(R.drawable.booster_btn_selector);
                    activity.countText.setVisibility(View.VISIBLE);
                    activity.countText.setText(activity.selectedCount + " " + activity.getString(R.string.boost_list_app));
                } else {
                    activity.boostButton.setBackgroundResource(R.drawable.booster_btn_selector);
                    activity.countText.setVisibility(View.VISIBLE);
                    activity.countText.setText(activity.selectedCount + " " + activity.getString(R.string.boost_list_apps));
                }
                // postInvalidate schedules a redraw of the label once its text and visibility have
                // changed.
                activity.countText.postInvalidate();
            } else {
                // The same three-way update runs after an increment; for example, going from 1 to
                // 2 switches the label to the plural string.
                activity.selectedCount++;
                if (activity.selectedCount == 0) {
                    activity.boostButton.setBackgroundResource(R.drawable.booster_button_unavailiable);
                    activity.countText.setVisibility(View.INVISIBLE);
                    activity.countText.setText(activity.selectedCount + " " + activity.getString(R.string.boost_list_app));
                } else if (activity.selectedCount == 1) {
                    activity.boostButton.setBackgroundResource(R.drawable.booster_btn_selector);
                    activity.countText.setVisibility(View.VISIBLE);
                    activity.countText.setText(activity.selectedCount + " " + activity.getString(R.string.boost_list_app));
                } else {
                    activity.boostButton.setBackgroundResource(R.drawable.booster_btn_selector);
                    activity.countText.setVisibility(View.VISIBLE);
                    activity.countText.setText(activity.selectedCount + " " + activity.getString(R.string.boost_list_apps));
                }
                activity.countText.postInvalidate();
            }
        }
    }
}
