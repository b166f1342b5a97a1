package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.support.v4.view.ViewPager;

/**
 * Tells the activity which page is shown, whether it was swiped to or selected.
 */
class MainPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final MainActivity activity;

    MainPageChangeListener(MainActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onPageSelected(int position) {
        activity.onPageShown(position);
    }
}
