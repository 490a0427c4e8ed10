package com.startapp.android.publish.adsCommon;

import android.content.Context;

/**
 * Stand-in for the StartApp ad SDK's entry point: the SDK is not rebuilt here, so starting it
 * serves no ad.
 */
public class StartAppSDK {
    /**
     * Ignores all three arguments, unlike StartApp's init, which starts the SDK for this app ID.
     */
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
