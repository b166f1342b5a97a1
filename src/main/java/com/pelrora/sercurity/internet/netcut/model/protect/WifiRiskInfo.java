package com.pelrora.sercurity.internet.netcut.model.protect;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result of one Wi-Fi security check: the network name and the code of each check, indexed by the
 * check's state number (0 safe, 1000 weak, 3000 risk, -1 unknown).
 */
public class WifiRiskInfo implements Parcelable {
	private String ssid;
	private int[] codes;

	public static final Parcelable.Creator CREATOR = new WifiRiskInfoCreator();

	public WifiRiskInfo(String ssid, int[] codes) {
		this.ssid = ssid;
		this.codes = codes;
	}

	WifiRiskInfo(Parcel in) {
		ssid = in.readString();
		codes = in.createIntArray();
	}

	public String getSsid() {
		return ssid;
	}

	public int getCount() {
		return codes.length;
	}

	public int getCode(int state) {
		return codes[state];
	}

	/**
	 * The worst code of all checks; unknown checks count as safe.
	 */
	public int getLevel() {
		int level = 0;
		for (int code : codes) {
			level = Math.max(level, code);
		}
		return level;
	}

	/**
	 * Number of checks that found a weak point or a risk.
	 */
	public int getRiskCount() {
		int count = 0;
		for (int code : codes) {
			if (code > 0) {
				count++;
			}
		}
		return count;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(ssid);
		dest.writeIntArray(codes);
	}
}
