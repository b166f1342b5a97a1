package com.pelrora.sercurity.internet.netcut.model.speed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Factory behind ResultPackage.CREATOR. It can call the protected Parcel constructor because both
 * classes share a package.
 */
final class ResultPackageCreator implements
		Parcelable.Creator {

	public ResultPackage createFromParcel(Parcel parcel) {
		return readResultPackage(parcel);
	}

	public ResultPackage[] newArray(int size) {
		return createResultPackageArray(size);
	}

	public ResultPackage readResultPackage(Parcel parcel) {
		return new ResultPackage(parcel);
	}

	public ResultPackage[] createResultPackageArray(int size) {
		return new ResultPackage[size];
	}
}
