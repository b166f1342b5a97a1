/*
 * Supplies the main pager's fragments from a list the caller owns, and keeps that list pointing at
 * the fragments the pager really displays. Because the adapter holds the caller's list itself, any
 * slot it replaces is also seen by whoever passed the list in.
 */
package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.pelrora.sercurity.internet.netcut.ui.home.WifiListFragment;

import java.util.List;

/**
 * The main screen's pages. After a re-creation the fragment manager hands back the old fragments,
 * so the list is updated with what is really shown.
 */
class MainPagerAdapter extends FragmentPagerAdapter {
    final MainActivity activity;
    final List<Fragment> pages;

    MainPagerAdapter(MainActivity owner, FragmentManager fm, List<Fragment> pages) {
        super(fm);
        this.activity = owner;
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // This is an identity check. A fragment restored by the manager after re-creation is a
        // different instance from the one built for the list, so only then is the slot replaced
        // and a WifiListFragment given the activity as callback. A new fragment comes from getItem
        // and already matches.
        if (fragment != pages.get(position)) {
            pages.set(position, fragment);
            if (fragment instanceof WifiListFragment) {
                ((WifiListFragment) fragment).setCallback(activity);
            }
        }
        return fragment;
    }
}
