/*
 * Shows per-app data usage for the current day or month, switching among a loading state, a sorted
 * list, a no-data screen and a permission prompt. refreshData shows loading and starts an
 * InstalledAppsLoader thread; MonitorHandler shows installedApps on message 1001 once dataLoaded
 * is set, and message 1002 re-runs refreshData every 30 seconds while the no-data screen is up and
 * refresh is enabled. queryUsageList builds the list, taking installed apps directly when
 * phone-state and usage access are both granted and otherwise merging them with StatDao rows.
 * Permission setup asks for phone state first, then opens usage-access settings with a guide
 * overlay.
 */
package com.pelrora.sercurity.internet.netcut.ui.home;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelrora.sercurity.internet.netcut.BoosterApplication;
import com.pelrora.sercurity.internet.netcut.BoosterService;
import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.adapter.AppStatAdapter;
import com.pelrora.sercurity.internet.netcut.adapter.SafeLinearLayoutManager;
import com.pelrora.sercurity.internet.netcut.adlibary.AdManager;
import com.pelrora.sercurity.internet.netcut.analytics.AnalyticsHelper;
import com.pelrora.sercurity.internet.netcut.log.Logger;
import com.pelrora.sercurity.internet.netcut.model.data.AppItem;
import com.pelrora.sercurity.internet.netcut.model.data.TestResult;
import com.pelrora.sercurity.internet.netcut.receiver.HomeTabReceiver;
import com.pelrora.sercurity.internet.netcut.sqlite.stat.StatDao;
import com.pelrora.sercurity.internet.netcut.ui.activity.MainActivity;
import com.pelrora.sercurity.internet.netcut.ui.view.AppDetailsDialog;
import com.pelrora.sercurity.internet.netcut.ui.view.ListDividerDecoration;
import com.pelrora.sercurity.internet.netcut.ui.view.PermitWindowManager;
import com.pelrora.sercurity.internet.netcut.utils.ActivityHandler;
import com.pelrora.sercurity.internet.netcut.utils.AppInfoUtils;
import com.pelrora.sercurity.internet.netcut.utils.AppTrafficUtil;
import com.pelrora.sercurity.internet.netcut.utils.SettingsStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MonitorFragment extends Fragment implements AppStatAdapter.ItemClickListener, AppDetailsDialog.AppDetailsListener {

    static final String MONITOR_TAG = "monitor";
    private RecyclerView statRecyclerView;
    private AppStatAdapter adapter;
    TextView dailyStatText, monthStatText;
    ImageView dailyTabIcon, monthTabIcon;

    /**
     * Guards adapter.setAdView so repeated loadAd calls attach the ad view only once; it is reset
     * to false when inflation returns null.
     */
    private boolean adViewCreated = false;
    /**
     * Set by setNeedRefresh(true) and cleared by setNeedRefresh(false) and onPause; while true,
     * showNoData re-posts message 1002 for another refresh 30 s later.
     */
    private boolean refreshScheduled = false;
    private ConstraintLayout noDataLayout;
    private RelativeLayout requestPermissionLayout;
    private TextView noDataText, noDataHintText;
    private ImageView noDataIcon;
    private PackageManager packageManager;
    /**
     * queryUsageList copies the installed list as is only when both flags are true; otherwise it
     * merges the list with stored stats.
     */
    private volatile boolean usageAccessGranted = false, phoneStateGranted = false;
    /**
     * True from a successful openUsageAccessSettings until a result is seen; onStart uses it to
     * send the service extra 1 on return, and showNoData uses it to decide on the granted toast.
     */
    private boolean waitingForUsageAccess = false;
    MonitorHandler handler;
    volatile boolean dataLoaded; // whether data loaded or has queried the data
    List<AppItem> installedApps; // cached installed apps.
    private AppDetailsDialog detailDialog;
    /**
     * False means daily figures, true monthly; it selects what queryUsageList asks AppTrafficUtil
     * for, whether stored upload values are subtracted, and whether the ad path can run.
     */
    boolean monthShown;
    private AdManager adManager;
    private LinearLayout loadingLayout;
    private PermitWindowManager permissionWindow;
    volatile InstalledAppsLoader loader;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.logDebugWithTag(MONITOR_TAG, "onCreate ... ");
        handler = new MonitorHandler(getActivity());
        initServices();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the XML root's layout params are not resolved against
        // the container.
        View root = inflater.inflate(R.layout.layout_monitor_main, null);
        // onDestroyView drops the handler and a view made again gets no new onCreate.
        if (handler == null) {
            handler = new MonitorHandler(getActivity());
        }
        bindViews(root);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.logDebugWithTag(MONITOR_TAG, "MonitorFragment onStart ... ");
        // Coming back from the settings screen, the guide overlay added by showPermissionWindow is
        // removed here.
        dismissPermissionWindow();
        // Below M the flag always stays false.
        usageAccessGranted = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && AppInfoUtils.getUsageStatsMode() == AppOpsManager.MODE_ALLOWED);
        // Below M, phoneStateGranted keeps whatever checkPhoneStatePermission or
        // onPermissionResult last set, false by default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            phoneStateGranted = AppInfoUtils.checkPermission(getContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
        }
        // Still waiting means the user is returning from usage-access settings; the service that
        // openUsageAccessSettings started with extra 0 is now sent 1.
        if (waitingForUsageAccess) {
            Intent smartBoostIntent = new Intent(getActivity(), BoosterService.class);
            smartBoostIntent.putExtra("floatwindow_hide", 1);
            getActivity().startService(smartBoostIntent);
        }
        // Each start reloads the list, picking up any permission granted in the meantime.
        refreshData();
    }

    private void initServices() {
        packageManager = getContext().getPackageManager();
        detailDialog = new AppDetailsDialog(getContext());
        detailDialog.setListener(MonitorFragment.this);
    }

    private void bindViews(View root) {
        Logger.logDebugWithTag(MONITOR_TAG, "onCreateView ... ");
        dailyStatText = root.findViewById(R.id.tvDailyStat);
        monthStatText = root.findViewById(R.id.tvMonthStat);
        dailyTabIcon = root.findViewById(R.id.iv_daily_tab);
        monthTabIcon = root.findViewById(R.id.iv_month_tab);
        noDataLayout = root.findViewById(R.id.llMonitorNoData);
        noDataIcon = root.findViewById(R.id.iv_no_monitor_data);
        noDataText = root.findViewById(R.id.tvNoMonitor);
        noDataHintText = root.findViewById(R.id.tvNoMonitor1);
        requestPermissionLayout = root.findViewById(R.id.requestPermission);
        loadingLayout = root.findViewById(R.id.loadingLayout);

        // Daily is the starting tab, matching monthShown's default of false: its indicator is
        // shown and its label fully opaque while the month label is dimmed to 0.65.
        dailyTabIcon.setVisibility(View.VISIBLE);
        monthTabIcon.setVisibility(View.INVISIBLE);
        dailyStatText.setAlpha(1.0f);
        monthStatText.setAlpha(0.65f);
        dailyStatText.setOnClickListener(new DailyTabClickListener(MonitorFragment.this));
        monthStatText.setOnClickListener(new MonthTabClickListener(MonitorFragment.this));

        statRecyclerView = root.findViewById(R.id.statRecyclerView);
        statRecyclerView.setLayoutManager(new SafeLinearLayoutManager(getContext()));
        adapter = new AppStatAdapter(getContext());
        adapter.setItemClickListener(this);
        statRecyclerView.setAdapter(adapter);
        statRecyclerView.addItemDecoration(new ListDividerDecoration(getContext(), R.drawable.list_divider));

    }

    private boolean shouldShowAd() {
        return false;
    }

    /**
     * After the ad view inflates, a placeholder AppItem with count 2 is inserted at index 1 of
     * installedApps; index 1 needs at least one existing item, which handleMessage checks before
     * calling. A null view leaves the list unchanged.
     */
    public void loadAd() {
        MonitorAdView adView = new MonitorAdView(MonitorFragment.this, BoosterApplication.getAppContext(),
                R.layout.layout_monitor_ad_install,
                R.layout.layout_monitor_ad_content,
                R.layout.layout_monitor_ad_facebook);
        View v = adView.inflate(adManager);
        if (v == null) {
            adViewCreated = false;
            Logger.logDebugWithTag(MONITOR_TAG, "loadAdUI v == null");
            return;
        }
        if (adapter != null) {
            if (!adViewCreated) {
                Logger.logDebugWithTag(MONITOR_TAG, "loadAdUI adapter setAdView ");
                adapter.setAdView(v);
            }
            adViewCreated = true;
            Logger.logDebugWithTag(MONITOR_TAG, "loadAdUI AdView isAdViewCreate = " + adViewCreated);
            AppItem appItem = new AppItem();
            appItem.setCount(2);
            installedApps.add(1, appItem);
        }
    }

    /**
     * Phone state comes first, then usage access. If phone state is already held, it goes straight
     * to the settings screen unless usage access is also held; otherwise it asks with request code
     * 120, which onPermissionResult answers. Nothing is requested when the host activity is gone.
     */
    final void checkPhoneStatePermission() {
        if (AppInfoUtils.checkPermission(BoosterApplication.getAppContext(),
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            phoneStateGranted = true;
            if (!usageAccessGranted) {
                openUsageAccessSettings();
            } else { // all permissions granted
                waitingForUsageAccess = false;
            }
        } else {
            MainActivity ma = (MainActivity) getActivity();
            if (ma != null) {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{
                                Manifest.permission.READ_PHONE_STATE}
                        , 120);
            }
        }
    }

    private void showNoData() {
        // The granted toast shows only when a usage-access request was pending and SettingsStore
        // reports usage allowed; the pending flag is cleared either way.
        if (waitingForUsageAccess && SettingsStore.getInstance().isUsageAllowed()) { // grant returned.
            Toast.makeText(getContext(), getString(R.string.monitor_toast_after_granted), Toast.LENGTH_SHORT).show();
        }
        waitingForUsageAccess = false;
        noDataLayout.setVisibility(View.VISIBLE);
        noDataHintText.setVisibility(View.VISIBLE);
        noDataIcon.setBackgroundResource(R.drawable.monitor_no_data);
        noDataText.setText(getString(R.string.monitor_no_data));
        noDataHintText.setText(getString(R.string.monitor_no_data1));
        requestPermissionLayout.setVisibility(View.GONE);
        // While refresh is enabled, the no-data screen polls: any queued 1002 is removed first so
        // only one refresh is pending, then one is posted 30 000 ms later.
        if (refreshScheduled) {
            handler.removeMessages(1002);
            handler.sendEmptyMessageDelayed(1002, 1000 * 30);
        }
    }

    // open UsageAccess system settings activity.
    private void openUsageAccessSettings() {
        // The steps run in order and waitingForUsageAccess is set last, so if any step throws, the
        // flag stays false and onStart does not treat the next start as a return from settings.
        try {
            Intent intent = new Intent("/");
            ComponentName cm = new ComponentName("com.android.settings", "com.android.settings.Settings$UsageAccessSettingsActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            intent.setComponent(cm);
            intent.setAction("android.intent.action.VIEW");
            startActivityForResult(intent, 110);
            // Passing 0, 0 removes the transition animation into the settings screen.
            getActivity().overridePendingTransition(0, 0);
            showPermissionWindow();
            registerHomeReceiver();

            AppInfoUtils.startWatchingPermission(getContext(), AppOpsManager.OPSTR_GET_USAGE_STATS,
                    MainActivity.class);
            Intent smartBoostIntent = new Intent(getActivity(), BoosterService.class);
            smartBoostIntent.putExtra("floatwindow_hide", 0);
            getActivity().startService(smartBoostIntent);
            waitingForUsageAccess = true;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logDebugWithTag(MONITOR_TAG, "startUsageSystemActivity showPermitWindow e :" + e.getLocalizedMessage());
        }
    }

    private HomeTabReceiver homeReceiver;

    /**
     * Listens for close-system-dialogs, which is sent when Home is pressed, so the guide window
     * can be dismissed. Only one is registered while the view lives; it is unregistered in
     * onDestroyView.
     */
    private void registerHomeReceiver() {
        // Returning early means repeated settings visits never register a second receiver while
        // homeReceiver is set.
        if (homeReceiver != null) {
            return;
        }
        homeReceiver = new MonitorHomeReceiver(MonitorFragment.this);
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        getContext().registerReceiver(homeReceiver, intentFilter);
    }

    /**
     * Only the first grant result is checked. A grant for request 120 marks phone state as held
     * and, on Lollipop and later, either logs success when usage access is also held or moves on
     * to the settings screen. A denial for any request code clears both phone state and the
     * pending usage-access flag.
     */
    public void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        //权限返回结构
        if (grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (requestCode == 120) {

                    phoneStateGranted = true;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Logger.logDebugWithTag(MONITOR_TAG, "onRequestAlertResult PERMISSION_GRANTED");
                        if (usageAccessGranted) {
                            AnalyticsHelper.logEvent("monitor_user_success");//用户授权成功
                        } else {
                            openUsageAccessSettings();
                        }
                    }
                }
            } else {
                phoneStateGranted = false;
                waitingForUsageAccess = false;
                Logger.logDebugWithTag(MONITOR_TAG, "onRequestAlertResult PERMISSION_GRANTED");
            }
        }
    }

    /**
     * Reuses one PermitWindowManager and shows it only if its guide is not already up;
     * dismissPermissionWindow drops the instance, so the next call builds a new one.
     */
    private void showPermissionWindow() throws Exception {
        if (permissionWindow == null) {
            permissionWindow = new PermitWindowManager(BoosterApplication.getAppContext());
        }
        if (!permissionWindow.isGuideShowing()) {
            permissionWindow.show();
        }
    }

    final void dismissPermissionWindow() {
        if (permissionWindow != null) {
            permissionWindow.dismiss();
            permissionWindow = null;
        }
    }

    /**
     * Each call starts a new thread; only the latest one sets installedApps, so a slower query of
     * an earlier tab does not overwrite it.
     */
    final void refreshData() {
        // The loading layout hides both the list and the no-data screen until message 1001 is
        // handled with dataLoaded set.
        showLoading();
        loader = new InstalledAppsLoader(MonitorFragment.this);
        new Thread(loader).start();
    }

    private void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        statRecyclerView.setVisibility(View.GONE);
    }

    /**
     * In the merge path, each installed app is matched to a stored row whose server equals the app
     * title. Its total is the app's size plus the row's download value, and for the daily view the
     * row's upload value is subtracted; only positive totals are kept. Example: size 5.0, download
     * 2.0, upload 6.0 gives 7.0 monthly and 1.0 daily; with upload 8.0 the daily total is -1.0 and
     * the app is dropped.
     */
    final List<AppItem> queryUsageList() {
        List<AppItem> usageAppItems = new ArrayList<>();
        try {
            List<AppItem> installedList = AppTrafficUtil.getInstalledApps(packageManager, phoneStateGranted & usageAccessGranted, monthShown);
            Logger.logDebugWithTag(MONITOR_TAG, "grant = " + (phoneStateGranted & usageAccessGranted) + ", monthShow = " + monthShown
                    + ", installApps size = " + installedList.size());
            List<TestResult> resultList = StatDao.getInstance().getAllStats();
            Logger.logDebugWithTag(MONITOR_TAG, "after restart , query db size = " + resultList.size());
            // With both permissions held, the installed list is copied unchanged.
            if (phoneStateGranted && usageAccessGranted) {
                usageAppItems.clear();
                if (installedList != null && installedList.size() > 0) {
                    for (AppItem appItem : installedList) {
                        usageAppItems.add(appItem);
                    }
                }
            } else if (installedList != null && installedList.size() > 0 && resultList.size() > 0) {
                for (AppItem appItem : installedList) {
                    boolean foundInDb = false;
                    for (TestResult testResult : resultList) {
                        if (appItem.getTitle().equals(testResult.getServer())) {
                            foundInDb = true;
                            double sizeMb = appItem.getSizeMb() + testResult.getDownloadSpeed();
                            if (!monthShown) {
                                sizeMb -= testResult.getUploadSpeed();
                            }
                            if (sizeMb > 0) {
                                appItem.setSizeMb(sizeMb);
                                usageAppItems.add(appItem);
                            }
                            break;
                        }
                    }
                    // An app with no stored row gets one, with its current size as both values;
                    // the daily view then shows it as 0.0, while the monthly view keeps its size.
                    if (!foundInDb) {
                        // one app just installed, just need insert it to db
                        StatDao.getInstance().saveStat(appItem.getTitle(), appItem.getSizeMb(), appItem.getSizeMb());
                        if (!monthShown) {
                            appItem.setSizeMb(0.0);
                        }
                        usageAppItems.add(appItem);
                    }
                }
            }
            // Sorted largest first by UsageComparator; an exception anywhere above is logged, and
            // whatever was collected so far is returned.
            Collections.sort(usageAppItems, new UsageComparator(MonitorFragment.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return usageAppItems;
    }

    @Override
    public void onItemClick(View view, int position) {
        Logger.logDebugWithTag(MONITOR_TAG, "itemClick show details, posi = " + position);
        // The position is resolved through the adapter, so it must index the adapter's current
        // items.
        AppItem item = adapter.getItem(position);
        detailDialog.showApp(item);
    }

    @Override
    public void onAppAction(String pkg) {
        Logger.logDebugWithTag(MONITOR_TAG, "click dialog , go details ");
        // Opens the system details screen for the package that the dialog reports.
        Intent detailIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        detailIntent.setData(Uri.fromParts("package", pkg, null));
        startActivity(detailIntent);
    }

    public void setNeedRefresh(boolean needRefreshData) {
        Logger.logDebugWithTag(MONITOR_TAG, "isNeedRefresh = " + needRefreshData);
        if (needRefreshData) {
            refreshScheduled = true;
            // Only the plain no-data screen (shown, with the permission prompt gone) gets an
            // immediate 30 s refresh; in other states, showNoData posts one when it next runs.
            if (noDataLayout.getVisibility() == View.VISIBLE && requestPermissionLayout.getVisibility() == View.GONE) {
                if (handler != null) {
                    handler.removeMessages(1002);
                    handler.sendEmptyMessageDelayed(1002, 1000 * 30);
                }
            }
        } else {
            refreshScheduled = false;
            if (handler != null) {
                handler.removeMessages(1002);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Polling stops while paused; the refresh in onStart takes its place.
        refreshScheduled = false;
        if (handler != null) {
            handler.removeMessages(1002);
        }
        Logger.logDebugWithTag("fuck", "onPause ...");
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.logDebugWithTag("fuck", "onStop ...");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.logDebugWithTag("fuck", "onDestroyView .. ");
        // Queued messages are removed before the handler is dropped, so none reach views that no
        // longer exist; onCreateView builds a new handler.
        if (handler != null) {
            handler.removeMessages(1001);
            handler.removeMessages(1002);
            handler = null;
        }
        // Unregistered from the same context used in registerHomeReceiver, then nulled so a later
        // view can register again.
        if (homeReceiver != null) {
            getContext().unregisterReceiver(homeReceiver);
            homeReceiver = null;
        }
        dismissPermissionWindow();
    }

    class MonitorHandler extends ActivityHandler {

        final MonitorFragment monitor = MonitorFragment.this;

        private MonitorHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages are ignored once the ActivityHandler reports its activity gone.
            if (isActivityGone()) return;
            if (msg != null && msg.what == 1001) {
                // Message 1001 before dataLoaded is set does nothing, so the loading layout stays
                // up.
                if (dataLoaded) {
                    loadingLayout.setVisibility(View.GONE);
                    if (installedApps.size() > 0) {
                        if (!monthShown && shouldShowAd()) {
                            loadAd();
                        }
                        Logger.logDebugWithTag(MONITOR_TAG + "_test", "handleMsg installedApps size = " + installedApps.size() +
                                ", dataLoaded = " + dataLoaded);
                        statRecyclerView.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);
                        adapter.setItems(installedApps);//插入有用数据
                        adapter.notifyDataSetChanged();
                    } else {
                        // With an empty list on M and later, if the stored empty-app-list flag is
                        // set and either permission is missing, the permission prompt is shown and
                        // its click runs RetryPermissionClickListener; in every other case
                        // showNoData runs.
                        statRecyclerView.setVisibility(View.GONE);
                        // empty app list exception, need check permission.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && SettingsStore.getInstance().isEmptyApplistException()
                                && (AppInfoUtils.checkPermission(getContext(), Manifest.permission.READ_PHONE_STATE)
                                != PackageManager.PERMISSION_GRANTED || AppInfoUtils.getUsageStatsMode() != AppOpsManager.MODE_ALLOWED)) {
                            AnalyticsHelper.logEvent("monitor_user");
                            noDataLayout.setVisibility(View.VISIBLE);
                            noDataHintText.setVisibility(View.GONE);
                            noDataIcon.setBackgroundResource(R.drawable.monitor_no_grant);
                            noDataText.setText(getString(R.string.monitor_no_data_grant));
                            requestPermissionLayout.setVisibility(View.VISIBLE);
                            requestPermissionLayout.setOnClickListener(new RetryPermissionClickListener(MonitorHandler.this));
                        } else {
                            showNoData();
                        }
                    }
                }
            } else if (msg != null && msg.what == 1002) {
                Logger.logDebugWithTag(MONITOR_TAG, "handle msg refresh .... ");
                refreshData();
            }
        }
    }

}
