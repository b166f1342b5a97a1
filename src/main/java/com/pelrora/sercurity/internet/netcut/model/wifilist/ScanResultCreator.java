package com.pelrora.sercurity.internet.netcut.model.wifilist;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable factory for ScanResult, reading through its Parcel constructor.
 */
final class ScanResultCreator implements Parcelable.Creator<ScanResult> {

	public ScanResult createFromParcel(Parcel parcel) {
		return new ScanResult(parcel);
	}

	public ScanResult[] newArray(int size) {
		return new ScanResult[size];
	}
}
