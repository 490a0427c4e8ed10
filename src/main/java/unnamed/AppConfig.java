package unnamed;

/**
 * The app's ad settings. The splash screen fills them from the ad service's answer; until then
 * the ad screen is off and every ad id is empty.
 */
public class AppConfig {
    /**
     * Held as text, "YES" or "NO". The splash tests expect "NO" to remain when the service answers
     * "NO" or gives no usable answer.
     */
    public static String isAdScreenActive = "NO";
    public static String nativeAdId1 = "";
    public static String nativeAdId2 = "";
    public static String interstitialAdId1 = "";
    public static String interstitialAdId2 = "";
    public static String bannerAdId = "";
    public static String rewardAdId = "";
    public static String gNativeAdId1 = "";
    public static String gNativeAdId2 = "";
    public static String gInterstitialAdId1 = "";
    public static String gInterstitialAdId2 = "";
    public static String gBannerAdId = "";
    public static String startAppId = "";
    public static String serverUrl = "http://adservice.example/prank_adservice/";
    public static boolean adsEnabled = true;
}
