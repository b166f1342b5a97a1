package com.pelrora.sercurity.internet.netcut.model.neighbor;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable factory for DevInfo. Reading goes through DevInfo's Parcel constructor, and newArray
 * returns an array of nulls of the requested size.
 */
final class DevInfoCreator implements
		Parcelable.Creator {

	public DevInfo createFromParcel(Parcel parcel) {
		return readDevInfo(parcel);
	}

	public DevInfo[] newArray(int size) {
		return createDevInfoArray(size);
	}

	public DevInfo readDevInfo(Parcel parcel) {
		return new DevInfo(parcel);
	}

	public DevInfo[] createDevInfoArray(int size) {
		return new DevInfo[size];
	}
}
