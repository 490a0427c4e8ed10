package unnamed;

/**
 * Stand-in for the Google ad SDK's ad listener: the callbacks that an ad would call.
 */
public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
