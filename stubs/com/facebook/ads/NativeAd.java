// Stand-in for the Facebook Audience Network SDK class of the same name (the real SDK is not available here).
package com.facebook.ads;

public class NativeAd implements Ad {
}
