/*
 * Orders AppItems by getSizeMb from largest to smallest for queryUsageList.
 */
package com.pelrora.sercurity.internet.netcut.ui.home;

import java.util.Comparator;

import com.pelrora.sercurity.internet.netcut.model.data.AppItem;

class UsageComparator implements Comparator {

    final MonitorFragment monitor;

    UsageComparator(MonitorFragment monitor) {
        this.monitor = monitor;
    }


    @Override
    public int compare(Object o1, Object o2) {
        return compareByUsage((AppItem) o1, (AppItem) o2);
    }

    /**
     * Returns -1 when first is larger, so 3.0 sorts before 1.5; equal sizes return 0 and keep
     * their order under Collections.sort.
     */
    public int compareByUsage(AppItem first, AppItem second) {
        int ret = 0;
        if (first.getSizeMb() > second.getSizeMb()) {
            ret = -1;
        } else if (first.getSizeMb() < second.getSizeMb()) {
            ret = 1;
        }
        return ret;
    }
}
