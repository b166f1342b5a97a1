/*
 * Mutable record of a risk name, a level and a long timestamp, each stored exactly as given with
 * no checks or unit conversion.
 */
package com.pelrora.sercurity.internet.netcut.model.protect;

public class RiskRecord {
    private String name;
    private int level;
    private long timestamp;

    public void setName(String name) {
        this.name = name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
