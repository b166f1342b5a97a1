// Stand-in for the Hawk ad SDK class of the same name (the real SDK is not available here).
// A load reaches no network: it answers "no fill" through the listener on the main looper.
package com.hawk.android.adsdk.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hawk.android.adsdk.ads.mediator.HkNativeAdListener;

public class HKNativeAd {
    public static final int ERROR_NO_FILL = 3;

    private final String unitId;
    private HkNativeAdListener nativeAdListener;

    public HKNativeAd(Context context, String unitId) {
        this.unitId = unitId;
    }

    public void setNativeAdListener(HkNativeAdListener nativeAdListener) {
        this.nativeAdListener = nativeAdListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (nativeAdListener != null) {
                    nativeAdListener.onNativeAdFailed(ERROR_NO_FILL);
                }
            }
        });
    }

    public void destroy() {
        nativeAdListener = null;
    }
}
