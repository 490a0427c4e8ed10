package com.startapp.android.publish.adsCommon;

/**
 * Stand-in for the StartApp ad SDK's ad class: the SDK is not rebuilt here, so it has no splash
 * ad to turn off.
 */
public class StartAppAd {
    public static void disableSplash() {
    }
}
