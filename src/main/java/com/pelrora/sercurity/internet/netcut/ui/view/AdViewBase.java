package com.pelrora.sercurity.internet.netcut.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.MediaView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.hawk.android.adsdk.ads.HKNativeAd;
import com.pelrora.sercurity.internet.netcut.adlibary.AdManager;

/**
 * The constructor only stores the three ad layout ids. The binding methods are empty.
 */
public abstract class AdViewBase {
    private static String tag;
    private Context context;
    private int installLayoutId;
    private int contentLayoutId;
    private int facebookLayoutId;
    private HKNativeAd nativeAd;
    private ImageView imageView;
    private View adView;
    private MediaView mediaView;
    private TextView titleView;
    private TextView bodyView;
    private ImageView iconView;
    private TextView callToActionView;

    public AdViewBase(Context context, int installLayoutId, int contentLayoutId, int facebookLayoutId) {
        this.context = context;
        this.installLayoutId = installLayoutId;
        this.contentLayoutId = contentLayoutId;
        this.facebookLayoutId = facebookLayoutId;
    }

    /**
     * The ad's view is the manager's container; without a manager there is no view.
     */
    public View inflate(AdManager adManager) {
        return adManager == null ? null : adManager.adContainer;
    }

    private void refreshAd() {
    }

    private void bindIcon(int placeholder, View imageView) {
    }

    private void bindInstallAd(NativeAppInstallAd ad, NativeAppInstallAdView adView) {
    }

    private void bindContentAd(NativeContentAd ad, NativeContentAdView adView) {
    }

    private void onFacebookAdLoaded(com.facebook.ads.NativeAd ad) {
    }

    /**
     * Subclasses receive the ad funnel state (cloud switch, show, success) through this callback.
     */
    public abstract void onFunnelEvent(int cloudSwitch, int show, int success);
}
