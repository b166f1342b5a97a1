/*
 * Maps bottom-navigation selections onto pages of the main activity's ViewPager. Home, dashboard
 * and monitor each switch to their matching page constant and return true, so the item is shown as
 * selected.
 */
package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.support.design.widget.BottomNavigationView;
import android.view.MenuItem;

import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.log.Logger;

class MainNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    final MainActivity activity;

    MainNavigationListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.navigation_home:
                activity.viewPager.setCurrentItem(MainActivity.PAGE_HOME);
                Logger.logDebugWithTag("fuck", "onNavigationItemSelected position = 0");
                return true;

            case R.id.navigation_dashboard:
                activity.viewPager.setCurrentItem(MainActivity.PAGE_WIFI_LIST);
                return true;
            case R.id.navigation_monitor:
                activity.viewPager.setCurrentItem(MainActivity.PAGE_MONITOR);
                return true;
            // Any other item is passed to handleOtherNavigationItem. Returning false then leaves
            // the navigation bar's current selection unchanged.
            default:
                activity.handleOtherNavigationItem();
                break;
        }

        return false;
    }
}
