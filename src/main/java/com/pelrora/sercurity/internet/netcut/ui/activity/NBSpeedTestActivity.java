package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.log.Logger;
import com.pelrora.sercurity.internet.netcut.model.speed.ResultPackage;
import com.pelrora.sercurity.internet.netcut.task.speedtest.SpeedTestManager;
import com.pelrora.sercurity.internet.netcut.ui.view.SpeedTestView;
import com.pelrora.sercurity.internet.netcut.utils.NetUtils;
import com.pelrora.sercurity.internet.netcut.utils.SettingsStore;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Speed test screen: an intro fades out, then the meter runs two stages, ping (step 0) and
 * download (step 1). The result is shown here with a retest button and opens NBResultActivity.
 */
public class NBSpeedTestActivity extends AppCompatActivity {
    static final int SAMPLE_PROGRESS = 0;
    static final int SAMPLE_DONE = 1;
    static final int SAMPLE_FAILED = 2;

    View introLayout;
    View meterLayout;
    View resultLayout;
    SpeedTestView speedTestView;
    TextView speedText;
    TextView stageText;
    TextView delayText;
    ProgressBar stageProgress;
    TextView resultSpeedText;
    TextView resultDelayText;
    int testStep = 0;
    Handler handler;
    volatile boolean isGetDelayValue;
    volatile String delayValue = "";
    SpeedTestManager speedTestManager;
    double downloadSpeed;
    boolean testFailed;
    private Animator introAnimator;
    private Animator stageAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nb_speed_test);
        introLayout = findViewById(R.id.tv_speed_intro);
        meterLayout = findViewById(R.id.rl_speed_meter);
        resultLayout = findViewById(R.id.ll_speed_result);
        speedTestView = findViewById(R.id.speed_test_view);
        speedText = findViewById(R.id.tv_speed_now);
        stageText = findViewById(R.id.tv_speed_stage);
        delayText = findViewById(R.id.tv_speed_delay);
        stageProgress = findViewById(R.id.pb_speed_stage);
        resultSpeedText = findViewById(R.id.tv_result_speed);
        resultDelayText = findViewById(R.id.tv_result_delay);
        findViewById(R.id.btn_speed_retest).setOnClickListener(new SpeedTestRetestClickListener(this));
        handler = new SpeedTestHandler(this);
        speedTestView.setOnPointerChangeListener(new SpeedTestPointerListener(this));
        speedTestView.start();

        introAnimator = ObjectAnimator.ofFloat(introLayout, "alpha", 1f, 0f);
        introAnimator.setStartDelay(500);
        introAnimator.setDuration(500);
        introAnimator.addListener(new SpeedTestHideListener(this));
        introAnimator.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        speedTestView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        speedTestView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        introAnimator.removeAllListeners();
        introAnimator.cancel();
        if (stageAnimator != null) {
            stageAnimator.removeAllListeners();
            stageAnimator.cancel();
        }
        stopDownload();
        handler.removeCallbacksAndMessages(null);
        speedTestView.stop();
    }

    void showMeterLayout() {
        meterLayout.setVisibility(View.VISIBLE);
        startTest();
    }

    void resetMeter() {
        resultLayout.setVisibility(View.GONE);
        resultLayout.setAlpha(1f);
        speedTestView.reset();
        speedText.setText("");
        delayText.setText(R.string.wifi_no_data);
        stageProgress.setProgress(0);
    }

    /**
     * Runs the stage of testStep: 0 pings the ping host for five seconds, 1 downloads from the
     * speed-test URL. SpeedTestStageEndListener takes over when the stage animation ends.
     */
    void startTest() {
        if (testStep == 0) {
            stageText.setText(R.string.speed_test_stage_ping);
            isGetDelayValue = false;
            delayValue = "";
            new Thread(new SpeedTestPingRunnable(this)).start();
            runStage(5000);
        } else {
            stageText.setText(R.string.speed_test_stage_download);
            downloadSpeed = 0;
            testFailed = false;
            speedTestManager = new SpeedTestManager(this, new SpeedTestSampleListener(this));
            speedTestManager.start();
            // The engine gives up after five seconds; the stage ends at the latest a second later.
            runStage(6000);
        }
    }

    private void runStage(long duration) {
        stageAnimator = ObjectAnimator.ofInt(stageProgress, "progress", 0, 100);
        stageAnimator.setDuration(duration);
        stageAnimator.addListener(new SpeedTestStageEndListener(this));
        stageAnimator.start();
    }

    void showDelay() {
        if (TextUtils.isEmpty(delayValue)) {
            delayText.setText(R.string.wifi_no_data);
        } else {
            delayText.setText(getString(R.string.speed_test_delay, delayValue));
        }
    }

    /**
     * Called on the UI thread for each engine sample of the download stage.
     */
    void onDownloadSample(int state, double speed) {
        if (testStep != 1 || speedTestManager == null) {
            return;
        }
        if (state == SAMPLE_FAILED) {
            testFailed = true;
            Toast.makeText(this, R.string.wifi_speedtest_connect_failed, Toast.LENGTH_SHORT).show();
            endDownloadStage();
            return;
        }
        downloadSpeed = speed;
        speedTestView.updateSpeed((float) speed);
        if (state == SAMPLE_DONE) {
            endDownloadStage();
        }
    }

    private void endDownloadStage() {
        stopDownload();
        if (stageAnimator != null) {
            stageAnimator.end();
        }
    }

    private void stopDownload() {
        if (speedTestManager != null) {
            speedTestManager.stop();
            speedTestManager = null;
        }
    }

    void showTestResult() {
        stopDownload();
        resultLayout.setVisibility(View.VISIBLE);
        resultLayout.setAlpha(1f);
        resultDelayText.setText(getString(R.string.speed_result_ping, delayText.getText()));
        if (testFailed) {
            resultSpeedText.setText(getString(R.string.speed_result_download, getString(R.string.wifi_no_data)));
            return;
        }
        String speedResult = NetUtils.formatSpeed((float) (downloadSpeed / 1024));
        resultSpeedText.setText(getString(R.string.speed_result_download, speedResult));
        SettingsStore.getInstance().setSpeedResult(speedResult);
        ResultPackage result = new ResultPackage();
        result.setSpeed(downloadSpeed);
        Intent intent = new Intent(this, NBResultActivity.class);
        intent.putExtra(NBResultActivity.EXTRA_RESULT, result);
        intent.putExtra(NBResultActivity.EXTRA_DELAY, isGetDelayValue ? delayValue : "");
        startActivity(intent);
    }

    /**
     * Reads the ping output and keeps the last round-trip time ("time=12.3 ms") in delayValue.
     */
    class PingReaderThread extends Thread {
        private final Process process;

        PingReaderThread(Process process) {
            this.process = process;
        }

        @Override
        public void run() {
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    Logger.logDebugWithTag("ping", line);
                    int start = line.indexOf("time=");
                    int end = line.indexOf(" ms", start);
                    if (start != -1 && end != -1) {
                        delayValue = line.substring(start + 5, end);
                        isGetDelayValue = true;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
                process.destroy();
            }
        }
    }
}
