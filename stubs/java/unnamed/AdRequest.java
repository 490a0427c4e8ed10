package unnamed;

/**
 * Stand-in for the Google ad SDK's ad request: the SDK is not rebuilt here, so a request carries
 * nothing.
 */
public class AdRequest {
    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
