/*
 * Mutable wrapper around one double signal value, starting at 0.
 */
package com.pelrora.sercurity.internet.netcut.model.wifilist;

public class SignalHolder {
    private double signal;

    public SignalHolder() {
        signal = 0d;
    }

    public double getSignal() {
        return signal;
    }

    public void setSignal(double signal) {
        this.signal = signal;
    }
}
