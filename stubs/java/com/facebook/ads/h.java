package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Facebook ad SDK's interstitial ad: the SDK is not rebuilt here, so a() loads
 * nothing, b() (is an ad loaded?) is always false and c() has nothing to show.
 */
public class h {
    public h(Context context, String placementId) {
    }

    public void a() {
    }

    public void a(k listener) {
    }

    public boolean b() {
        return false;
    }

    public void c() {
    }
}
