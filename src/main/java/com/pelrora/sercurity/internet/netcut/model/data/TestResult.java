/*
 * Mutable record of one test's server, download and upload speeds and duration, starting from null
 * and zero values.
 */
package com.pelrora.sercurity.internet.netcut.model.data;

public class TestResult {
    private String server;
    private double downloadSpeed;
    private double uploadSpeed;
    private long duration;

    /**
     * Explicit defaults: a fresh result has no server (null) and every measurement at zero until
     * the setters are called.
     */
    public TestResult()
    {
        server = null;
        downloadSpeed = 0d;
        uploadSpeed = 0d;
        duration = 0l;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public double getDownloadSpeed() {
        return downloadSpeed;
    }

    public void setDownloadSpeed(double downloadSpeed) {
        this.downloadSpeed = downloadSpeed;
    }

    public double getUploadSpeed() {
        return uploadSpeed;
    }

    public void setUploadSpeed(double uploadSpeed) {
        this.uploadSpeed = uploadSpeed;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
