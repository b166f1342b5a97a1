package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.app.ActivityManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.adapter.AppListAdapter;
import com.pelrora.sercurity.internet.netcut.log.Logger;
import com.pelrora.sercurity.internet.netcut.model.app.AppInfo;
import com.pelrora.sercurity.internet.netcut.model.app.AppItemAnimator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The booster list: the scanned apps, all selected at first, and the boost button. With no app to
 * offer it shows the "already optimized" result in place.
 */
public class BoosterActivity extends AppCompatActivity {
    AppListAdapter adapter;
    RecyclerView recyclerView;
    int selectedCount;
    View boostButton;
    TextView countText;
    List<AppInfo> appList = new ArrayList<>();
    ActivityManager activityManager;
    Handler handler;
    /**
     * Apps the handler has taken off the list so far in this boost.
     */
    int removedCount;
    boolean allBoosted = true;
    int speedImproved;
    int runState;
    boolean fromWifi;
    View listPanel;
    View resultHeader, resultTitle, resultDesc, resultButton, resultBackground, boostAnimView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booster);
        activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        fromWifi = getIntent().getBooleanExtra("fromWifi", false);
        listPanel = findViewById(R.id.booster_list_panel);
        countText = findViewById(R.id.booster_count);
        recyclerView = findViewById(R.id.booster_list);
        boostButton = findViewById(R.id.booster_button);
        resultBackground = findViewById(R.id.booster_result_bg);
        boostAnimView = findViewById(R.id.booster_anim_view);
        resultHeader = findViewById(R.id.booster_result_header);
        resultTitle = findViewById(R.id.booster_result_title);
        resultDesc = findViewById(R.id.booster_result_desc);
        resultButton = findViewById(R.id.booster_result_button);
        handler = new BoosterHandler(this);
        loadApps(getIntent().getStringArrayExtra("booster_apps"));
        selectedCount = appList.size();
        // Kept when every app is boosted: the same d..2d rule as BoosterFinishTask, d = all apps.
        speedImproved = new Random().nextInt(appList.size() + 1) + appList.size();
        adapter = new AppListAdapter(this, appList);
        adapter.setOnItemClickListener(new AppItemClickListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new AppItemAnimator());
        recyclerView.setAdapter(adapter);
        boostButton.setOnClickListener(new BoosterButtonClickListener(this));
        resultButton.setOnClickListener(new BoosterDoneClickListener(this));
        if (appList.isEmpty()) {
            listPanel.setVisibility(View.GONE);
            Animation boostAnim = AnimationUtils.loadAnimation(this, R.anim.booster_result_anim);
            boostAnim.setAnimationListener(new BoosterResultAnimListener(this));
            boostAnimView.startAnimation(boostAnim);
            return;
        }
        countText.setText(selectedCount + " " + getString(selectedCount == 1 ? R.string.boost_list_app : R.string.boost_list_apps));
        Animation buttonAnim = AnimationUtils.loadAnimation(this, R.anim.booster_anim_up);
        buttonAnim.setAnimationListener(new BoosterButtonFadeInListener(this));
        boostButton.startAnimation(buttonAnim);
    }

    void loadApps(String[] packages) {
        if (packages == null) {
            return;
        }
        PackageManager pm = getPackageManager();
        for (String pkg : packages) {
            try {
                ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
                AppInfo app = new AppInfo();
                app.setPkgName(pkg);
                app.setAppName(String.valueOf(info.loadLabel(pm)));
                app.setIcon(info.loadIcon(pm));
                appList.add(app);
            } catch (PackageManager.NameNotFoundException e) {
                Logger.logDebugTagged("booster: ", "not found " + pkg);
            }
        }
    }

    /**
     * Takes a boosted app off the list. The messages come in list order, so the app's place is its
     * index at boost time less the apps already taken off.
     */
    void removeBoostedApp(int index) {
        int position = index - removedCount;
        if (position >= 0 && position < appList.size()) {
            appList.remove(position);
            adapter.notifyItemRemoved(position);
            removedCount++;
        }
    }

    void showResult() {
        boostAnimView.setVisibility(View.INVISIBLE);
        Animation headerAnim = AnimationUtils.loadAnimation(this, R.anim.booster_anim_up);
        headerAnim.setAnimationListener(new BoosterAnimListener(this));
        resultHeader.startAnimation(headerAnim);
    }

    void onResultShown() {
        resultButton.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
