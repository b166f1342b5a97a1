/*
 * Parcelable entry for one network, holding a network id and SSID plus an optional SpeedInfo. Only
 * the id and SSID cross a Parcel, so an instance rebuilt through CREATOR comes back with speedInfo
 * null.
 */
package com.pelrora.sercurity.internet.netcut.model.wifilist;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelrora.sercurity.internet.netcut.model.speed.SpeedInfo;

public class ScanResult implements Parcelable {
    private int networkId;
    private String ssid;
    private SpeedInfo speedInfo;

    /**
     * A fresh entry has networkId -1 and a null SSID.
     */
    public ScanResult() {
        networkId = -1;
        ssid = null;
    }

    /**
     * Must read in the same order writeToParcel writes: the int id first, then the SSID string.
     */
    protected ScanResult(Parcel in) {
        networkId = in.readInt();
        ssid = in.readString();
    }

    public static final Creator<ScanResult> CREATOR = new ScanResultCreator();

    public void setSpeedInfo(SpeedInfo info) {
        speedInfo = info;
    }

    public SpeedInfo getSpeedInfo() {
        return speedInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 速度信息不写入Parcel
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(networkId);
        dest.writeString(ssid);
    }
}
