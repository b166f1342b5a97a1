/*
 * Result value that Android can flatten into a Parcel and rebuild. writeToParcel writes the five
 * fields, and the Parcel constructor, reached through CREATOR, reads them back in the same order.
 */
package com.pelrora.sercurity.internet.netcut.model.speed;

import android.os.Parcel;
import android.os.Parcelable;

public class ResultPackage implements Parcelable {
    private int code;
    private int status;
    private String message;
    private String detail;
    private double speed;

    /**
     * code and status start at -1 and speed at 0; only speed, message and status have setters.
     */
    public ResultPackage() {
        code = -1;
        status = -1;
        message = null;
        detail = null;
        speed = 0d;
    }

    /**
     * Reads must mirror writeToParcel exactly: int, int, string, string, double. Changing the
     * order or a type on one side corrupts every field read after it.
     */
    protected ResultPackage(Parcel in) {
        code = in.readInt();
        status = in.readInt();
        message = in.readString();
        detail = in.readString();
        speed = in.readDouble();
    }

    public static final Creator<ResultPackage> CREATOR = new ResultPackageCreator();

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeInt(status);
        dest.writeString(message);
        dest.writeString(detail);
        dest.writeDouble(speed);
    }
}
