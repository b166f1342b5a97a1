/*
 * Mutable holder for one app's data: title, icon, size, package name, a count, install time, path
 * and version. Every field has a plain getter and setter with no checks. Unset fields keep Java
 * defaults, null for objects and 0 for numbers.
 */
package com.pelrora.sercurity.internet.netcut.model.data;

import android.graphics.drawable.Drawable;

public class AppItem {

    private String title;
    private Drawable icon;
    /**
     * sizeMb is a double, so fractional sizes are kept, and the setter stores whatever value it is
     * given.
     */
    private double sizeMb;
    private String packageName;
    private int count;
    private long installTime;
    private String path;
    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getInstallTime() {
        return installTime;
    }

    public void setInstallTime(long time) {
        this.installTime = time;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String name) {this.packageName = name;}

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public double getSizeMb() {
        return sizeMb;
    }

    public void setSizeMb(double sizeMb) {
        this.sizeMb = sizeMb;
    }

}
