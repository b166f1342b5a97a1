package com.pelrora.sercurity.internet.netcut.task.speedtest;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.pelrora.sercurity.internet.netcut.analytics.AnalyticsHelper;
import com.pelrora.sercurity.internet.netcut.log.Logger;
import com.pelrora.sercurity.internet.netcut.model.speed.SpeedInfo;
import com.pelrora.sercurity.internet.netcut.utils.SettingsStore;

import java.io.InputStream;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

/**
 * Downloads a large file for up to five seconds and reports the byte rate. The first attempt uses
 * the primary server and one retry uses the fallback.
 */
public class SpeedTestThread extends Thread {

    private final String speedIdKey = "speedId";
    private final String valueKey = "value";
    private final int timeoutMillis = 5000;
    SpeedTestManager listener;
    SpeedInfo speedInfo;
    volatile boolean cancelled;
    private Thread timeoutThread = null;
    private boolean primaryServer = true;

    private SpeedTestThread() {
    }

    public SpeedTestThread(SpeedTestManager listener) {
        this.listener = listener;
        speedInfo = new SpeedInfo();
    }

    public void setCancel(boolean cancel) {
        Logger.logWbDebug("setCancel cancel =" + cancel);
        cancelled = cancel;
        stopTimeout();
        interrupt();
    }

    @Override
    public void run() {
        Logger.logWbDebug("DownloadThread thread id = " + Thread.currentThread().getId());
        // The second download runs only if the first one failed and was not cancelled. By then
        // primaryServer is false after the failure branch, so the retry targets the fallback URL.
        if (!download() && !cancelled) {
            download();
        }
    }

    private boolean download() {
        boolean isSuccess = false;
        Response response = null;
        try {
            // A cancel that arrives before this line is lost.
            cancelled = false;
            startTimeout(timeoutMillis);

            Logger.logWbDebug("Download thread run , speedInfo.total = " + speedInfo.total);
            speedInfo.now = 0;
            int timeout = 5;
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(timeout, TimeUnit.SECONDS)
                    .readTimeout(timeout, TimeUnit.SECONDS)
                    .build();
            // the first attempt uses the primary server, the retry uses the fallback address
            String url;
            if (primaryServer) {
                url = SettingsStore.getInstance().getSpeedTestUrl();
            } else {
                url = "http:// ";
            }
            Request request = (new Request.Builder()).url(url).build();
            response = client.newCall(request).execute();

            if (primaryServer) {
                AnalyticsHelper.logEventWithValue("speedtest_response_1", "code", Integer.valueOf(response.code()));
            } else {
                AnalyticsHelper.logEventWithValue("speedtest_response_2", "code", Integer.valueOf(response.code()));
            }
            if (response.code() == 200) {
                byte[] data = new byte[1024 * 4];
                InputStream inputStream;
                int read;
                int i = 0;
                long t0 = System.currentTimeMillis();
                speedInfo.total = response.body().contentLength();
                inputStream = response.body().byteStream();
                // The cancelled check comes after the read, so one extra block may be counted
                // after a cancel.
                while ((read = inputStream.read(data)) != -1 && !cancelled) {
                    speedInfo.now += read;
                    long t = System.currentTimeMillis() - t0;

                    // Elapsed time is measured from the first byte, not from the request. This
                    // caps transfer time separately from the watchdog.
                    if (t > timeoutMillis) {
                        synchronized (speedInfo) {
                            speedInfo.timedOut = true;
                            cancelled = true;
                        }
                        stopTimeout();
                    }

                    // Reports every third block, plus the last block and the timeout block.
                    // Skipping t == 0 avoids dividing by zero.
                    if (t != 0 && (i % 3 == 0 || speedInfo.timedOut || speedInfo.now == speedInfo.total)) {
                        synchronized (speedInfo) {
                            // Bytes per second, multiplied before the division: 9000 bytes in
                            // 2000 ms gives 4500.
                            speedInfo.speed = speedInfo.now * 1000L / t;
                            listener.notifyListeners(speedInfo);
                        }
                    }
                    i++;
                }
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception ignored) {

                    }
                }
                // A timed-out run still counts as a completed measurement. Only a cancel from
                // outside suppresses the event.
                if (!cancelled || speedInfo.timedOut) {
                    if (speedInfo.now > 0) {
                        if (primaryServer) {
                            AnalyticsHelper.logEventWithValue(speedIdKey, valueKey, 0);
                        } else {
                            AnalyticsHelper.logEventWithValue(speedIdKey, valueKey, 1);
                        }
                    }
                }
                isSuccess = true;
            } else {
                if (!cancelled) {
                    synchronized (speedInfo) {
                        // Value 2 marks a primary-server failure and 3 a fallback failure.
                        AnalyticsHelper.logEventWithValue(speedIdKey, valueKey, primaryServer ? 2 : 3);
                        stopTimeout();
                        if (primaryServer) {
                            primaryServer = false;
                        } else {
                            // The value -2 marks both servers as failed. It is pushed to listeners
                            // after one second.
                            speedInfo.retries = -2;
                            cancelled = true;
                            new Timer().schedule(new DelayedReportTask(this), 1000L);
                        }
                    }
                }
            }

        } catch (Exception e) {
            Logger.logWbDebug("connection or read exception = " + e.getMessage());
            if (!cancelled) {
                synchronized (speedInfo) {
                    AnalyticsHelper.logEventWithValue(speedIdKey, valueKey, primaryServer ? 2 : 3);
                    stopTimeout();
                    if (primaryServer) {
                        primaryServer = false;
                    } else {
                        speedInfo.retries = -2;
                        cancelled = true;
                        new Timer().schedule(new RetryReportTask(this), 1000L);
                    }
                }
            }

            e.printStackTrace();
        } finally {
            if (response != null) {
                response.close();
            }
        }
        return isSuccess;
    }

    private void startTimeout(long timeoutMillis) {
        long threadStartTime = System.currentTimeMillis();
        timeoutThread = new Thread(new TimeoutWatchdog(this, threadStartTime, timeoutMillis));
        timeoutThread.setName("timeOutThread" + System.currentTimeMillis());
        timeoutThread.start();
    }

    /**
     * Interrupting has no effect on the watchdog's loop, because it never checks the interrupt
     * flag. The loop ends only through the cancelled flag or its own timeout.
     */
    final void stopTimeout() {
        if (timeoutThread != null) {
            timeoutThread.interrupt();
            timeoutThread = null;
        }
    }
}
