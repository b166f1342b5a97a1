package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.log.Logger;
import com.pelrora.sercurity.internet.netcut.model.app.AppInfo;
import com.pelrora.sercurity.internet.netcut.sqlite.BoostTaskDao;
import com.pelrora.sercurity.internet.netcut.ui.view.BoosterScanNewView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Booster scan: finds the running apps not boosted in the last 15 minutes, shows up to six of
 * their icons while the ring and the three dots animate, then opens BoosterActivity with them.
 */
public class BoosterScanActivity extends AppCompatActivity {
    ImageView pulse1, pulse2, pulse3;
    int stepCount;
    List<ImageView> pulseViews = new ArrayList<>();
    ImageView finalPulse1, finalPulse2;
    BoosterScanNewView scanRing;
    List<AppInfo> scanItems = new ArrayList<>();
    List<ImageView> iconViews = new ArrayList<>();
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booster_scan);
        pulse1 = findViewById(R.id.booster_pulse_1);
        pulse2 = findViewById(R.id.booster_pulse_2);
        pulse3 = findViewById(R.id.booster_pulse_3);
        pulseViews.add(pulse1);
        pulseViews.add(pulse2);
        pulseViews.add(pulse3);
        finalPulse1 = findViewById(R.id.booster_final_pulse_1);
        finalPulse2 = findViewById(R.id.booster_final_pulse_2);
        scanRing = findViewById(R.id.booster_scan_ring);
        iconViews.add(findViewById(R.id.booster_scan_icon_1));
        iconViews.add(findViewById(R.id.booster_scan_icon_2));
        iconViews.add(findViewById(R.id.booster_scan_icon_3));
        iconViews.add(findViewById(R.id.booster_scan_icon_4));
        iconViews.add(findViewById(R.id.booster_scan_icon_5));
        iconViews.add(findViewById(R.id.booster_scan_icon_6));
        handler = new BoosterScanHandler(this);
        scanItems = loadScanItems();
        startPulse();
        scanRing.setListener(new ScanRingListener(this));
        scanRing.startScan();
    }

    /**
     * Running apps other than this one and the system's, left out while boosted in the last 15
     * minutes (BoostTaskDao.isBoostDue is false then), sorted by name.
     */
    List<AppInfo> loadScanItems() {
        List<AppInfo> apps = new ArrayList<>();
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        PackageManager pm = getPackageManager();
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) {
            return apps;
        }
        List<String> seen = new ArrayList<>();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pkgList == null) {
                continue;
            }
            for (String pkg : process.pkgList) {
                if (seen.contains(pkg) || pkg.equals(getPackageName())) {
                    continue;
                }
                seen.add(pkg);
                try {
                    ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
                    if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || !BoostTaskDao.getInstance().isBoostDue(pkg)) {
                        continue;
                    }
                    AppInfo app = new AppInfo();
                    app.setPkgName(pkg);
                    app.setAppName(String.valueOf(info.loadLabel(pm)));
                    app.setIcon(info.loadIcon(pm));
                    apps.add(app);
                } catch (PackageManager.NameNotFoundException e) {
                    Logger.logDebugTagged("booster scan: ", "not found " + pkg);
                }
            }
        }
        Collections.sort(apps);
        return apps;
    }

    /**
     * Three animations hand on to each other (dot 1, 2, 3, dot 1 ...); two rounds, then the dots
     * rest.
     */
    void startPulse() {
        stepCount = 0;
        Animation first = AnimationUtils.loadAnimation(this, R.anim.booster_scan_pulse);
        Animation second = AnimationUtils.loadAnimation(this, R.anim.booster_scan_pulse);
        Animation third = AnimationUtils.loadAnimation(this, R.anim.booster_scan_pulse);
        first.setAnimationListener(new ScanPulseFirstListener(this, second));
        second.setAnimationListener(new ScanPulseSecondListener(this, third));
        third.setAnimationListener(new ScanPulseThirdListener(this, first));
        pulse1.startAnimation(first);
    }

    /**
     * Called as the ring starts turning: the icons of the first six apps come in one by one.
     */
    void showScanIcons() {
        int count = Math.min(scanItems.size(), iconViews.size());
        for (int i = 0; i < count; i++) {
            handler.postDelayed(new ScanImageUpdateTask(this, iconViews.get(i), scanItems.get(i).getIcon(), i), 250L * i);
        }
    }

    void applyScanPoint(ImageView view, int index) {
        view.setVisibility(View.VISIBLE);
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.booster_anim_up));
    }

    void applyScanEnd(ImageView view, boolean isLast) {
        if (isLast) {
            finishScan();
        }
    }

    /**
     * The two final pulses spread out; their end hides the dots (message 4), then the ring fades
     * (message 5) and the app list opens.
     */
    void finishScan() {
        Animation finish = AnimationUtils.loadAnimation(this, R.anim.booster_scan_finish);
        finish.setAnimationListener(new ScanFinishAnimListener(this));
        finalPulse1.setVisibility(View.VISIBLE);
        finalPulse2.setVisibility(View.VISIBLE);
        finalPulse1.startAnimation(finish);
        finalPulse2.startAnimation(AnimationUtils.loadAnimation(this, R.anim.booster_scan_finish));
    }

    void hideScanRing() {
        Animation hide = AnimationUtils.loadAnimation(this, R.anim.booster_fade_out);
        hide.setAnimationListener(new ScanHideAnimListener(this));
        scanRing.startAnimation(hide);
    }

    void openBooster() {
        if (isFinishing()) {
            return;
        }
        String[] packages = new String[scanItems.size()];
        for (int i = 0; i < packages.length; i++) {
            packages[i] = scanItems.get(i).getPackageName();
        }
        Intent intent = new Intent(this, BoosterActivity.class);
        intent.putExtra("booster_apps", packages);
        intent.putExtra("fromWifi", getIntent().getBooleanExtra("fromWifi", false));
        startActivity(intent);
        overridePendingTransition(R.anim.anim_fade, R.anim.anim_hold);
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        scanRing.stopScan();
        super.onDestroy();
    }
}
