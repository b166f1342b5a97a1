/*
 * Home screen fragment that shows the current network type, upload and download speeds and network
 * pictures, and offers four buttons whose click listeners receive this fragment. onCreate creates
 * AdTimerHandler and queues message 4097 for five seconds later. onStart refreshes the network
 * display and, when the fragment returns from a stop, swaps any pending 4097 for an immediate
 * 4098. Either message reaches onAdMessage only when SettingsStore reports isMainPageAd and
 * canShowAd agrees. The created flag tells a first start from a restart, and onDestroyView
 * discards the handler together with its pending 4097.
 */
package com.pelrora.sercurity.internet.netcut.ui.home;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrora.sercurity.internet.netcut.BoosterApplication;
import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.adlibary.AdManager;
import com.pelrora.sercurity.internet.netcut.log.Logger;
import com.pelrora.sercurity.internet.netcut.ui.view.AdViewBase;
import com.pelrora.sercurity.internet.netcut.utils.ActivityHandler;
import com.pelrora.sercurity.internet.netcut.utils.DensityUtils;
import com.pelrora.sercurity.internet.netcut.utils.NetworkUtils;
import com.pelrora.sercurity.internet.netcut.utils.SettingsStore;
import com.pelrora.sercurity.internet.netcut.utils.WifiState;

public class HomeFragment extends Fragment {
    private TextView typeText;
    private TextView downloadText;
    private TextView uploadText;
    private View leftPic;
    private View rightPic;
    LinearLayout adContainer;
    private RelativeLayout speedTestButton;
    private RelativeLayout boosterButton;
    private RelativeLayout hotspotButton;
    private RelativeLayout wifiCheckButton;

    private long startTime;
    /**
     * True only between onCreate and the first onStop; onStart reads it to skip the immediate 4098
     * on the first start, while the delayed 4097 is still due.
     */
    private boolean created = false;
    private AdManager adManager; // 广告
    boolean adReady;
    private LinearLayout bottomAdLayout;
    private AdViewBase funnelView;
    ImageView centerImage;


    /**
     * Null after onDestroyView until onCreateView makes a new one; onStart checks it before
     * sending.
     */
    private AdTimerHandler adHandler; // 广告timer

    /**
     * Dispatches the two ad timer messages: 4097 from the delayed schedule and 4098 from a
     * restart. Messages are acted on only while the inherited isActivityGone check is false.
     */
    private class AdTimerHandler extends ActivityHandler {

        public AdTimerHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (!isActivityGone()) {
                if (msg.what == 4097) {

                    if (SettingsStore.getInstance().isMainPageAd() && canShowAd()) {
                        onAdMessage(4097);
                    }
                } else if (msg.what == 4098) {
                    if (SettingsStore.getInstance().isMainPageAd()) {
                        boolean canShow = canShowAd();
                        Logger.logDebugWithTag("fuck", "handleMessage b = " + canShow);
                        if (canShow) {
                            onAdMessage(4098);
                        }
                    }
                }

            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before scheduleAdShow below posts to it.
        adHandler = new AdTimerHandler(getActivity());
        scheduleAdShow();
        startTime = System.currentTimeMillis();
        created = true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.function_frame_layout_ad, null);
        // onDestroyView drops the handler and a view made again gets no new onCreate.
        if (adHandler == null) {
            adHandler = new AdTimerHandler(getActivity());
        }
        // These lookups set the fields that onStart, disableFocus and refreshBackground use, so
        // onCreateView must run before onStart, which the fragment lifecycle ensures.
        typeText = view.findViewById(R.id.single_type);
        uploadText = view.findViewById(R.id.connection_data_upload);
        downloadText = view.findViewById(R.id.connection_data_download);

        leftPic = view.findViewById(R.id.main_pic_left);
        rightPic = view.findViewById(R.id.main_pic_right);

        centerImage = view.findViewById(R.id.home_center_no_ad);

        speedTestButton = view.findViewById(R.id.fc_speed_test);
        speedTestButton.setOnClickListener(new SpeedTestClickListener(this));

        boosterButton = view.findViewById(R.id.fc_booster);
        boosterButton.setOnClickListener(new BoosterClickListener(this));

        hotspotButton = view.findViewById(R.id.fc_open_hot);
        hotspotButton.setOnClickListener(new HotspotClickListener(this));

        wifiCheckButton = view.findViewById(R.id.fc_wifi_check);
        wifiCheckButton.setOnClickListener(new WifiCheckClickListener(this));
        adContainer = view.findViewById(R.id.home_ad_container);
        bottomAdLayout = view.findViewById(R.id.llHomeAdBottom);
        return view;
    }

    final void enableWifi() {
        // The system service comes from the application context, so this does not depend on the
        // fragment being attached.
        try {
            WifiManager wifiManager =
                    (WifiManager) BoosterApplication.getAppContext().getApplicationContext()
                            .getSystemService(android.content.Context.WIFI_SERVICE);
            wifiManager.setWifiEnabled(true);
            Logger.logWbDebug("wifiManager  setWifiEnabled ");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // 刷新状态
        Logger.logDebugWithTag("fuck", "onStart ... ");

        refreshStatus();
        disableFocus();
        // On a restart after onStop, the pending delayed 4097 is replaced by an immediate 4098, so
        // the ad check runs without the five second wait.
        if (!created) {
            Logger.logDebugWithTag("fuck", "onStart send Ad no anim ");
            if (adHandler != null) {
                adHandler.removeMessages(4097);
                adHandler.sendEmptyMessage(4098);
            }
        }
    }

    private void disableFocus() {
        // Needs the views from onCreateView; runs on every start to take focus off the buttons and
        // ad areas.
        speedTestButton.setFocusable(false);
        boosterButton.setFocusable(false);
        bottomAdLayout.setFocusable(false);
        adContainer.setFocusable(false);
        adContainer.clearFocus();
        boosterButton.clearFocus();
        speedTestButton.clearFocus();
        bottomAdLayout.clearFocus();
    }

    private void scheduleAdShow() {
        // Due 5000 ms after onCreate; cancelled in onStart on a restart and in onDestroyView.
        adHandler.sendEmptyMessageDelayed(4097, 5000L);
    }

    private boolean canShowAd() {

        return true;
    }

    private void onAdMessage(int msg) {
    }

    final void updateNetworkIcon() {
        leftPic.setVisibility(View.GONE);
        centerImage.setVisibility(View.GONE);
        // Type 99 picks the off_line drawable, 0 the wifi_on drawable plus a 16 dp right margin,
        // and any other value the data_on drawable. Unlike refreshBackground, this always hides
        // leftPic and centerImage.
        if (WifiState.getInstance().getNetworkType() == 99) {
            rightPic.setBackgroundResource(R.drawable.off_line_pic);
        } else if (WifiState.getInstance().getNetworkType() == 0) {
            rightPic.setBackgroundResource(R.drawable.wifi_on_pic);
            // setMargins changes the existing params object; setLayoutParams is still needed so
            // the view lays out again with it.
            ConstraintLayout.LayoutParams params =
                    (ConstraintLayout.LayoutParams) rightPic.getLayoutParams();
            params.setMargins(0, 0, DensityUtils.dp2px(16.0f), 0);
            rightPic.setLayoutParams(params);
        } else {
            rightPic.setBackgroundResource(R.drawable.data_on_pic);
        }
    }

    private void animateAdIn() {

        // Measuring with UNSPECIFIED gives a height before layout has run, which the slide offset
        // below uses.
        adContainer.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Scaling pivots on the horizontal middle of the screen, so the container grows out from
        // the center.
        adContainer.setPivotX(DensityUtils.screenWidth / 2);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(adContainer, "scaleX", 0.4f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(adContainer, "scaleY", 0.4f, 1.0f);
        scaleY.addUpdateListener(new ScaleUpdateListener(this));
        AnimatorSet animatorSet =new AnimatorSet();
        animatorSet.addListener(new ScaleAnimatorListener(this));
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.setDuration(500L);
        animatorSet.start();

        adContainer.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        // The bottom layout starts shifted up by the container height minus the center image
        // height and slides into place over the same 500 ms as the scale. Example: a 300 px
        // measured height and a 200 px image give a start of -100 px.
        TranslateAnimation adAnimation = new TranslateAnimation(0, 0,
                -((adContainer.getMeasuredHeight()) - centerImage.getHeight()), 0);
        adAnimation.setDuration(500L);
        bottomAdLayout.startAnimation(adAnimation);
    }

    public void refreshStatus() {
        // Called from onStart, so the type label and pictures are refreshed on each start.
        NetworkUtils.showNetworkType(typeText);
        refreshBackground();
    }

    public void setSpeeds(String uploadspeed, String downloadspeed) {
        // Before onCreateView the text fields are null and the call does nothing.
        if (uploadText == null || downloadText == null) {
        } else {
            uploadText.setText(uploadspeed);
            downloadText.setText(downloadspeed);
        }
    }

    public void showNoData() {
        if (uploadText == null || downloadText == null) {
        } else {
            uploadText.setText(R.string.wifi_no_data);
            downloadText.setText(R.string.wifi_no_data);
        }
    }

    private void showDefaultPics() {
        // Hides the ad container and shows the plain left and center pictures.
        adContainer.setVisibility(View.GONE);
        leftPic.setVisibility(View.VISIBLE);
        centerImage.setVisibility(View.VISIBLE);
    }

    public void refreshBackground() {
        // Does nothing until onCreateView has found both pictures.
        if (leftPic == null || rightPic == null) {
        } else {
            // Type 99 sets the off_line pair and falls back to the default pictures. Type 0 sets
            // the wifi_on pair with a 16 dp right margin. Any other type sets the data_on pair.
            if (WifiState.getInstance().getNetworkType() == 99) {
                leftPic.setBackgroundResource(R.drawable.off_line_left);
                rightPic.setBackgroundResource(R.drawable.off_line_pic);
                showDefaultPics();

            } else if (WifiState.getInstance().getNetworkType() == 0) {
                leftPic.setBackgroundResource(R.drawable.wifi_on_left);
                rightPic.setBackgroundResource(R.drawable.wifi_on_pic);
                ConstraintLayout.LayoutParams params =
                        (ConstraintLayout.LayoutParams) rightPic.getLayoutParams();
                params.setMargins(0, 0, DensityUtils.dp2px(16.0f), 0);
                rightPic.setLayoutParams(params);
                Logger.logDebugWithTag("fuck", "refreshBg shouldSHowAd true");
                // leftPic is made visible only when adManager has no adContainer; with one, only a
                // log line is written.
                if (adManager != null && adManager.adContainer != null) {
                    Logger.logDebugWithTag("fuck", "wifi has adContainer  ");
                } else {
                    leftPic.setVisibility(View.VISIBLE);
                }

            } else {
                leftPic.setBackgroundResource(R.drawable.data_on_left);
                rightPic.setBackgroundResource(R.drawable.data_on_pic);
                if (adManager != null && adManager.adContainer != null) {
                    Logger.logDebugWithTag("fuck", "data has adContainer  ");
                } else {
                    leftPic.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.logDebugWithTag("fuck", "onPause ...");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Makes the next onStart take the restart path.
        created = false;
        Logger.logDebugWithTag("fuck", "onStop ...");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.logDebugWithTag("fuck", "onDestroyView .. ");
        if (adHandler != null) {
            // The pending 4097 goes with the view; while adHandler is null, onStart sends nothing
            // until onCreateView makes a new handler.
            adHandler.removeMessages(4097);
            adHandler = null;
        }
    }
}
