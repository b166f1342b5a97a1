/*
 * Pair of a text label and an integer level; the two-argument constructor sets both through the
 * setters, while the empty one leaves null and 0.
 */
package com.pelrora.sercurity.internet.netcut.model.target;

public class TargetInfo {
    private String label;
    private int level;

    public TargetInfo() {
    }

    public TargetInfo(String label, int level) {
        this.setLabel(label);
        this.setLevel(level);
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
