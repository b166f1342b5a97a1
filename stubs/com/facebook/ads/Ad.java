// Stand-in for the Facebook Audience Network SDK interface of the same name (the real SDK is not available here).
package com.facebook.ads;

public interface Ad {
}
