/*
 * Bundles the details of one app: its name, package, icon, lock state and usage time. Identity
 * rests on the package name alone, so equals and hashCode agree and two entries for the same
 * package collapse to one in a set. compareTo orders entries by app name. The locked flag is read
 * and written through the "selected" accessors.
 */
package com.pelrora.sercurity.internet.netcut.model.app;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;

public class AppInfo implements Comparable {
    private String path = "";
    // 必须不为空
    private String appName = "";
    private int appDesc = 0;
    private int appType = 0;
    /**
     * Starts true, so a new entry counts as locked or selected until setSelected(false) is called.
     */
    private boolean locked = true;
    private long lockTime = 0;
    private String password = "";
    private String pkgName = "";
    private long lastTime = 0;
    private boolean suggested = false;
    private int sort;
    private int priority;
    private long usageTime;
    private ActivityInfo activityInfo = null;
    private Drawable icon = null;

    @Override
    public boolean equals(Object o) {
        boolean equals = false;
        AppInfo other;
        try {
            // An argument that is not an AppInfo makes this cast throw ClassCastException, which
            // is caught so that equals returns false.
            other = (AppInfo) o;
        } catch (Exception e) {
            return equals;
        }
        // Other fields are ignored, so two entries with different names but the same package name
        // are equal.
        equals = this.pkgName.equals(other.pkgName);
        return equals;
    }

    @Override
    public int hashCode() {
        return pkgName.hashCode();
    }

    public boolean isSelected() {
        return locked;
    }

    @Override
    public String toString() {
        return "AppInfo{" + "path='" + path + '\'' + ", appName='"
                + appName + '\'' + ", appDesc='" + appDesc + '\'' + ", appType="
                + appType + ", isLocked=" + locked + ", lockTime=" + lockTime
                + ", password='" + password + '\'' + ", pkgName='" + pkgName
                + '\'' + ", lastTime=" + lastTime + ", bSuggest=" + suggested
                + ", sort=" + sort + ", priority=" + priority + ", actInfo="
                + activityInfo + ", icon=" + icon + '}';
    }

    public long getUsageTime() {
        return usageTime;
    }

    public void setUsageTime(long usageTime) {
        this.usageTime = usageTime;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * Returns the same field as isSelected().
     */
    public boolean isLockedState() {
        return locked;
    }

    public void setSelected(boolean locked) {
        this.locked = locked;
    }

    public String getPackageName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    @Override
    public int compareTo(Object another) {
        AppInfo other = (AppInfo) another;
        // String.compareTo is case-sensitive, so "Zoo" sorts before "apple" because 'Z' (90) is
        // lower than 'a' (97). An argument that is not an AppInfo throws at the cast.
        return this.getAppName().compareTo(other.appName);
    }
}
