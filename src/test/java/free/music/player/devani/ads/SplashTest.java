/*
 * Robolectric tests of the splash screen against a local ad service whose data comes from
 * stubs/adservice.json. Each test resets the AppConfig fields it checks, launches
 * Ads_SplashActivity by class name and looks at the activity that follows. It expects Ui when the
 * ad screen is off or the service fails, and AdActivityFirst followed by Ui when the ad screen is
 * on. The tests also check that an answer fills AppConfig and that the service counts this
 * package's download once. The service is stopped after each test.
 */
package free.music.player.devani.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import free.music.player.devani.AdService;
import free.music.player.devani.Devani_Infotech_linedeer.player.Ui;
import free.music.player.devani.Phone;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private static final String PACKAGE = "free.music.player.devani";
    private AdService service;

    @Before
    public void defaults() {
        // AppConfig is static and outlives each test, so a test that fills it would leak into the
        // next one without this reset.
        AppConfig.isAdScreenActive = "NO";
        AppConfig.gInterstitialAdId1 = "";
        AppConfig.startAppId = "";
    }

    @After
    public void stopService() {
        if (this.service != null) {
            this.service.stop();
        }
    }

    /** Starts the ad service stand-in over stubs/adservice.json, with each replacement made. */
    private void startService(String... replacements) throws Exception {
        String data = new String(Files.readAllBytes(new File("stubs/adservice.json").toPath()), StandardCharsets.UTF_8);
        // Replacements come in from/to pairs, each applied as a plain text replace. An odd count
        // would throw at replacements[i + 1].
        for (int i = 0; i < replacements.length; i += 2) {
            data = data.replace(replacements[i], replacements[i + 1]);
        }
        // Edits go to a temporary copy, so the stub file itself never changes.
        File file = File.createTempFile("adservice", ".json");
        Files.write(file.toPath(), data.getBytes(StandardCharsets.UTF_8));
        this.service = new AdService(file);
    }

    private static Activity launchSplash() throws Exception {
        // Phone.next gives the activity that follows the launched splash screen, and the tests
        // treat that as the screen the splash opened.
        return Phone.next(Phone.launch(new Intent().setClassName(PACKAGE, Ads_SplashActivity.class.getName())));
    }

    @Test
    public void answeringServiceFillsAppConfigAndOpensUi() throws Exception {
        startService();
        assertTrue(launchSplash() instanceof Ui);
        assertEquals("NO", AppConfig.isAdScreenActive);
        assertEquals("g-interstitial-1", AppConfig.gInterstitialAdId1);
        assertEquals("start-app", AppConfig.startAppId);
    }

    @Test
    public void activeAdScreenOpensAdActivityFirstThenUi() throws Exception {
        // The match is on the exact JSON text, space included. If the stub's spacing differs,
        // nothing is replaced and the test fails.
        startService("\"is_ad_screen_active\": \"NO\"", "\"is_ad_screen_active\": \"YES\"");
        Activity adScreen = launchSplash();
        assertTrue(adScreen instanceof AdActivityFirst);
        assertTrue(Phone.next(adScreen) instanceof Ui);
    }

    @Test
    public void unreachableOrRefusingServiceOpensUiAndKeepsDefaults() throws Exception {
        // No service has been started yet, so this launch has nothing to reach. The second launch
        // gets data with the package name swapped out.
        assertTrue(launchSplash() instanceof Ui);
        startService(PACKAGE, "another.package");
        assertTrue(launchSplash() instanceof Ui);
        assertEquals("NO", AppConfig.isAdScreenActive);
        assertEquals("", AppConfig.gInterstitialAdId1);
        assertEquals("", AppConfig.startAppId);
    }

    @Test
    public void onlyTheFirstLaunchIsCounted() throws Exception {
        startService();
        launchSplash();
        assertEquals(Integer.valueOf(1), this.service.downloads.get(PACKAGE));
        // A second launch must leave the count at 1.
        launchSplash();
        assertEquals(Integer.valueOf(1), this.service.downloads.get(PACKAGE));
    }
}
