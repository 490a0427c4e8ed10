package unnamed;

import android.content.Context;

/**
 * Stand-in for the Google ad SDK's interstitial ad: the SDK is not rebuilt here, so no ad ever
 * loads and each click that would show one runs its action at once.
 */
public class AdLoader {
    public AdLoader(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
