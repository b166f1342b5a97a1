package com.pelrora.sercurity.internet.netcut.model.protect;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable factory for WifiRiskInfo. Reading delegates to its Parcel constructor, and newArray
 * returns an array of nulls of the requested size.
 */
final class WifiRiskInfoCreator implements
		Parcelable.Creator {

	public WifiRiskInfo createFromParcel(Parcel parcel) {
		return readWifiRiskInfo(parcel);
	}

	public WifiRiskInfo[] newArray(int size) {
		return createWifiRiskInfoArray(size);
	}

	public WifiRiskInfo readWifiRiskInfo(Parcel parcel) {
		return new WifiRiskInfo(parcel);
	}

	public WifiRiskInfo[] createWifiRiskInfoArray(int size) {
		return new WifiRiskInfo[size];
	}
}
