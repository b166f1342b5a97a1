/*
 * Plain mutable holder for a risk's title, description and count, each with a getter and setter
 * and no validation.
 */
package com.pelrora.sercurity.internet.netcut.model.protect;

public class RiskDetail {
    private String title;
    private String description;
    /**
     * count stays 0 until setCount is called.
     */
    private int count;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
