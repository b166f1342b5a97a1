// Stand-in for the Google Mobile Ads SDK interface of the same name (the real SDK is not available here).
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
