/*
 * Simple pair of a risk name and an integer level; the two-argument constructor routes both values
 * through the setters.
 */
package com.pelrora.sercurity.internet.netcut.model.protect;

public class RiskItem {
    private String name;
    private int level;

    public RiskItem() {
    }

    public RiskItem(String name, int level) {
        this.setName(name);
        this.setLevel(level);
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
