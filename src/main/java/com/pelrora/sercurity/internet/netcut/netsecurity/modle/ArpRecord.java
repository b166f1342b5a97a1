/*
 * Holds the six text fields of one ARP table row and carries them through a Parcel. writeToParcel
 * writes the fields in the order ip, hwType, flags, mac, mask, device, and the Parcel constructor
 * reads them back in that same order, which is what lets CREATOR rebuild a record. Only ip and mac
 * can be read back through getters; the rest are set-only.
 */
package com.pelrora.sercurity.internet.netcut.netsecurity.modle;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of /proc/net/arp. Parcelable because ArpCache writes the list into a Parcel.
 */
public class ArpRecord implements Parcelable {
    private String ip;
    private String hwType;
    private String flags;
    private String mac;
    private String mask;
    private String device;

    public ArpRecord() {
    }

    /**
     * The reads must match writeToParcel's order exactly. Every field is a String, so swapping two
     * reads would not fail; it would quietly put one value, such as the MAC, into another field.
     */
    protected ArpRecord(Parcel in) {
        ip = in.readString();
        hwType = in.readString();
        flags = in.readString();
        mac = in.readString();
        mask = in.readString();
        device = in.readString();
    }

    /**
     * Parcelable looks up this static CREATOR field to rebuild records. newArray returns an array
     * of the given size with every slot null.
     */
    public static final Creator<ArpRecord> CREATOR = new Creator<ArpRecord>() {
        @Override
        public ArpRecord createFromParcel(Parcel in) {
            return new ArpRecord(in);
        }

        @Override
        public ArpRecord[] newArray(int size) {
            return new ArpRecord[size];
        }
    };

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setHwType(String hwType) {
        this.hwType = hwType;
    }

    public void setFlags(String flags) {
        this.flags = flags;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ip);
        dest.writeString(hwType);
        // The int parameter flags hides the field, so this.flags is needed to write the row's
        // flags text.
        dest.writeString(this.flags);
        dest.writeString(mac);
        dest.writeString(mask);
        dest.writeString(device);
    }
}
