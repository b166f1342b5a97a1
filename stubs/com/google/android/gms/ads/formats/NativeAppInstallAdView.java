// Stand-in for the Google Mobile Ads SDK view of the same name (the real SDK is not available here).
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

public final class NativeAppInstallAdView extends FrameLayout {
    public NativeAppInstallAdView(Context context) {
        super(context);
    }
}
