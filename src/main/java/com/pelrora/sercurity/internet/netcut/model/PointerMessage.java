/*
 * Carries a pointer position as a pair of float coordinates.
 */
package com.pelrora.sercurity.internet.netcut.model;

public class PointerMessage {

    private float x, y;

    /**
     * Leaves both coordinates at their default of 0.0.
     */
    public PointerMessage() {
    }

    public PointerMessage(float x, float y) {
        this.x = x;
        this.y = y;
    }


    public float getX() {
        return x;
    }
}
