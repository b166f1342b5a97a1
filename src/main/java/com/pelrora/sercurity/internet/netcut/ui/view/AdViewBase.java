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

/**
 * The constructor only stores the size and padding values. All of the binding methods shown are
 * empty.
 */
public abstract class AdViewBase {
    private static String tag;
    private Context context;
    private int widthDp;
    private int heightDp;
    private int paddingDp;
    private HKNativeAd nativeAd;
    private ImageView imageView;
    private View adView;
    private MediaView mediaView;
    private TextView titleView;
    private TextView bodyView;
    private ImageView iconView;
    private TextView callToActionView;

    public AdViewBase(Context context, int widthDp, int heightDp, int paddingDp) {
        this.context = context;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        this.paddingDp = paddingDp;
    }

    private void refreshAd() {
    }

    private void bindIcon(int placeholder, View imageView) {
    }

    private void bindInstallAd(NativeAppInstallAd ad, NativeAppInstallAdView adView) {
    }

    private void bindContentAd(NativeContentAd ad, NativeContentAdView adView) {
    }

    private void onFacebookAdLoaded(com.facebook.ads.ac ad) {
    }

    /**
     * Subclasses receive the new size and padding through this callback.
     */
    public abstract void onDimensionsChanged(int width, int height, int paddingDp);
}
