/*
 * Holder for speed-measurement values whose public fields callers read and write directly, plus a
 * toString that joins every field into one line of text.
 */
package com.pelrora.sercurity.internet.netcut.model.speed;

public class SpeedInfo {
    public long total;
    public int now;
    public long time;
    public double speed;
    public boolean timedOut;
    public int retries;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SpeedInfo{");
        sb.append("total=").append(total);
        sb.append(", now=").append(now);
        sb.append(", time=").append(time);
        sb.append(", speed=").append(speed);
        sb.append(", timeout=").append(timedOut);
        sb.append(", timeout=").append(retries);
        sb.append('}');
        return sb.toString();
    }

}
