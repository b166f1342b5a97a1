/*
 * Holds a pair of float coordinates set by the two-argument constructor; only x has a getter.
 */
package com.pelrora.sercurity.internet.netcut.model;

public class ChatMessage {

    private float x, y;

    public ChatMessage() {
    }

    public ChatMessage(float x, float y) {
        this.x = x;
        this.y = y;
    }


    public float getX() {
        return x;
    }
}
