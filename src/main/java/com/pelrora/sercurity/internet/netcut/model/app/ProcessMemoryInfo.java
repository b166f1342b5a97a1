/*
 * Holds one process's name, uid and memory amount, plus display data such as its label, summary
 * and icon. Equality and hashing use only the process name, so entries with the same process name
 * match in collections whatever their memory or uid.
 */
package com.pelrora.sercurity.internet.netcut.model.app;

import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

public class ProcessMemoryInfo {
	private String processName;
	private long memory;
	private int uid;
	private String label;
	private String summary;
	private Drawable icon;
	private ApplicationInfo applicationInfo;
	
	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public Drawable getIcon() {
		return icon;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}
	
	
	public void setApplicationInfo(ApplicationInfo applicationInfo) {
		this.applicationInfo = applicationInfo;
	}
	
	public long getMemory() {
		return memory;
	}

	public void setMemory(long memory) {
		this.memory = memory;
	}

	public String getProcessName() {
		return processName;
	}

	public void setProcessName(String processName) {
		this.processName = processName;
	}

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}


	@Override
	public boolean equals(Object o) {
		// Compares process names only. The argument must be a ProcessMemoryInfo, and this object's
		// process name must be set before the call.
		return getProcessName().equals(((ProcessMemoryInfo) o).getProcessName());
	}

	@Override
	public int hashCode() {
		// Hashes the same process name that equals compares, so it also needs the name to be set.
		return getProcessName().hashCode();
	}
}
