/*
 * Shows a fullscreen splash while a background task posts the package name to an ad service,
 * copies the returned ad unit IDs and flags into AppConfig's static fields, initializes the ad
 * SDKs and then opens the next screen. A second background task reports the install once, guarded
 * by a boolean in the package-named SharedPreferences. Navigation starts only from the fetch
 * task's post-execute step, 700 ms later, whether or not the fetch succeeded, and the target
 * depends on AppConfig.isAdScreenActive, which the fetch may have overwritten.
 */
package free.music.player.devani.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import free.music.player.devani.Devani_Infotech_linedeer.player.Ui;
import free.music.player.devani.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.ScreenTransition;
import unnamed.BaseActivity;

public class Ads_SplashActivity extends BaseActivity {
    private Ads_SplashActivity activity;
    private BroadcastReceiver receiver;
    /**
     * Holds the "success" value of the last ad response; stays 0 when the request or parsing fails
     * before that key is read.
     */
    private int adSuccess = 0;
    /**
     * Key of the launched-before flag; true means the install has been reported or a report is
     * under way.
     */
    private static String installPrefKey = "install_pref_infius";
    String downloadResponse = "";



    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads_activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.activity = this;

        // Turns off the SDK's own splash ad, leaving this layout as the only splash.
        StartAppAd.disableSplash();

        // Starts the ad fetch; its post-execute step is what eventually leaves this screen.
        new FetchAdDataTask().execute();

        // False on the very first launch, because an absent flag defaults to false, and that
        // triggers the one-time download count report.
        boolean isAppInstalled = checkFirstLaunch();
        if (!isAppInstalled) {
            // execute() queues on AsyncTask's serial executor on current Android, so this task's
            // background work runs after the fetch's background work finishes.
            new UpdateDownloadCountTask().execute();
        }
    }

    // Returns whether the app was launched before; records this launch if not
    private boolean checkFirstLaunch() {
        SharedPreferences prefs = this.getSharedPreferences(
                getPackageName(), Context.MODE_PRIVATE);

        boolean launchedBefore = prefs.getBoolean(installPrefKey, false);

        if (!launchedBefore) {
            // commit() writes synchronously, so the flag is stored before the count task can reset
            // it on failure.
            prefs.edit().putBoolean(installPrefKey, true).commit();
        }
        return launchedBefore;
    }

    public void openNextScreen() {
        // The Handler binds to the calling thread's looper; this is reached from onPostExecute, so
        // the runnable runs on the main thread after 700 ms.
        new Handler().postDelayed(new Runnable() {
            public void run() {

                // Case-sensitive match: only "YES" opens the ad screen; any other value, such as
                // "yes", goes straight to the player UI.
                if (AppConfig.isAdScreenActive.equals("YES")) {
                    Intent adVideoList = new Intent(Ads_SplashActivity.this, AdActivityFirst.class);
                    startActivity(adVideoList);
                    ScreenTransition.apply(Ads_SplashActivity.this);

                    // finish() removes the splash from the back stack so Back does not return to
                    // it.
                    finish();

                } else {
                    Intent openStartingPoint = new Intent(Ads_SplashActivity.this, Ui.class);
                    startActivity(openStartingPoint);
                    ScreenTransition.apply(Ads_SplashActivity.this);
                    finish();
                }


            }
        }, 700L);


    }

    private void updateDownloadCount() {
        // The script name is appended directly, so AppConfig.serverUrl must end with a slash.
        String downloadCountUrl = AppConfig.serverUrl + "updatedownloadcount.php";
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(downloadCountUrl);
        try {
            List<NameValuePair> nameValuePairs = new ArrayList<>();

            nameValuePairs.add(new BasicNameValuePair("packagename", getPackageName()));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpclient.execute(httppost);
            HttpEntity httpEntity = response.getEntity();

            // The body is stored in downloadResponse but not parsed; only an IOException reaches
            // the catch, which writes the flag back to false so the next launch reports again.
            downloadResponse = EntityUtils.toString(httpEntity);


            Log.i("updateDownloadCounter: ", "" + getPackageName());
        } catch (IOException e) {
            // Also catches ClientProtocolException, an IOException.
            getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).edit().putBoolean(installPrefKey, false).commit();
        }
    }

    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.receiver);
        super.onPause();
    }

    /**
     * fetchAds runs off the main thread, then onAdsFetched runs on it; the doInBackground and
     * onPostExecute overrides only forward to them.
     */
    public class FetchAdDataTask extends AsyncTask<Void, Void, Void> {
        public FetchAdDataTask() {
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Network and JSON failures are swallowed, so the task still completes and navigation
         * still happens with whatever AppConfig values were already set.
         */
        protected Void fetchAds(Void... params) {
            HttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost("http://adservice.example/prank_adservice/getalladswithadid.php");

            try {
                List<NameValuePair> nameValuePairs = new ArrayList<>(3);
                nameValuePairs.add(new BasicNameValuePair("packagename", getPackageName()));
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse httpResponse = httpClient.execute(httpPost);
                HttpEntity httpEntity = httpResponse.getEntity();
                String jsonResponse = EntityUtils.toString(httpEntity);

                Log.i("getAdDataExit:", "" + activity.getPackageName());
                Log.i("Response AdPopup: ", "" + jsonResponse);
                JSONObject jsonObject = new JSONObject(jsonResponse);
                // getInt throws JSONException if "success" is missing, which skips the copy below;
                // any value other than 1 also leaves AppConfig unchanged.
                adSuccess = jsonObject.getInt("success");
                if (adSuccess == 1) {

                    JSONObject object = jsonObject.getJSONObject("ad_data");

                    // This flag comes from the top-level object, while the IDs below come from
                    // "ad_data"; a missing key stops the remaining assignments but keeps the
                    // earlier ones, so a missing start_app_id sets every ID yet skips the SDK
                    // init.
                    AppConfig.isAdScreenActive = jsonObject.getString("is_ad_screen_active");
                    AppConfig.nativeAdId1 = object.getString("f_native_ad_id1");
                    AppConfig.nativeAdId2 = object.getString("f_native_ad_id2");
                    AppConfig.interstitialAdId1 = object.getString("f_interstial_ad_id1");
                    AppConfig.interstitialAdId2 = object.getString("f_interstial_ad_id2");
                    AppConfig.bannerAdId = object.getString("f_banner_ad_id");
                    AppConfig.rewardAdId = object.getString("g_reward_ad_id");
                    AppConfig.gNativeAdId1 = object.getString("g_native_ad_id1");
                    AppConfig.gNativeAdId2 = object.getString("g_native_ad_id2");
                    AppConfig.gInterstitialAdId1 = object.getString("g_interstial_ad_id1");
                    AppConfig.gInterstitialAdId2 = object.getString("g_interstial_ad_id2");
                    AppConfig.gBannerAdId = object.getString("g_banner_ad_id");
                    AppConfig.startAppId = object.getString("start_app_id");

                    // Reached only when every key above was present, so the SDK gets this
                    // response's app ID.
                    StartAppSDK.init(Ads_SplashActivity.this, AppConfig.startAppId, true);
                }
            } catch (ClientProtocolException e) {

            } catch (IOException e) {

            } catch (JSONException e) {

            }


            return null;
        }

        protected void onAdsFetched(Void result) {
            super.onPostExecute(result);
            // After a failed fetch, gBannerAdId still holds its earlier or default value.
            MobileAds.initialize(Ads_SplashActivity.this, AppConfig.gBannerAdId);
            openNextScreen();
        }

        protected Void doInBackground(Void... params) {
            return fetchAds(params);
        }

        protected void onPostExecute(Void result) {
            onAdsFetched(result);
        }
    }

    /**
     * Forwards to updateDownloadCount the same way FetchAdDataTask forwards to fetchAds; its
     * post-execute step does nothing beyond the superclass.
     */
    class UpdateDownloadCountTask extends AsyncTask<Void, Void, Void> {
        private UpdateDownloadCountTask() {
        }

        protected void onPreExecute() {
            super.onPreExecute();

        }

        protected Void runUpdateDownloadCount(Void... params) {
            updateDownloadCount();
            return null;
        }

        protected void onCountUpdated(Void result) {
            super.onPostExecute(result);
        }

        protected Void doInBackground(Void... params) {
            return runUpdateDownloadCount(params);
        }

        protected void onPostExecute(Void result) {
            onCountUpdated(result);
        }
    }
}
