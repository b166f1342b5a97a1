package com.pelrora.sercurity.internet.netcut.model.neighbor;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A device seen on the local network: its IP and MAC address.
 */
public class DevInfo implements Parcelable {
	private String ip;
	private String mac;

	public static final Parcelable.Creator CREATOR = new DevInfoCreator();

	DevInfo(Parcel in) {
		ip = in.readString();
		mac = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(ip);
		dest.writeString(mac);
	}
}
