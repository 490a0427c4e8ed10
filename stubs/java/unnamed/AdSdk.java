package unnamed;

import android.content.Context;

/**
 * Stand-in for the Google ad SDK's entry point: the SDK is not rebuilt here, so starting it
 * serves no ad.
 */
public class AdSdk {
    public static void initialize(Context context, String appId) {
    }
}
