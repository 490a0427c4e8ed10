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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private static final String PACKAGE = "free.music.player.devani";

    @Before
    public void defaults() {
        AppConfig.isAdScreenActive = "NO";
        AppConfig.gInterstitialAdId1 = "";
        AppConfig.startAppId = "";
    }

    private static Activity launchSplash() throws Exception {
        return Phone.next(Phone.launch(new Intent().setClassName(PACKAGE, Ads_SplashActivity.class.getName())));
    }

    @Test
    public void answeringServiceFillsAppConfigAndOpensUi() throws Exception {
        AdService service = new AdService();
        try {
            assertTrue(launchSplash() instanceof Ui);
        } finally {
            service.stop();
        }
        assertEquals("NO", AppConfig.isAdScreenActive);
        assertEquals("g-interstitial-1", AppConfig.gInterstitialAdId1);
        assertEquals("start-app", AppConfig.startAppId);
    }

    @Test
    public void activeAdScreenOpensAdActivityFirstThenUi() throws Exception {
        File data = File.createTempFile("adservice", ".json");
        Files.write(data.toPath(), new String(Files.readAllBytes(new File("stubs/adservice.json").toPath()), StandardCharsets.UTF_8)
                .replace("\"is_ad_screen_active\": \"NO\"", "\"is_ad_screen_active\": \"YES\"").getBytes(StandardCharsets.UTF_8));
        AdService service = new AdService(data);
        try {
            Activity adScreen = launchSplash();
            assertTrue(adScreen instanceof AdActivityFirst);
            assertTrue(Phone.next(adScreen) instanceof Ui);
        } finally {
            service.stop();
        }
    }

    @Test
    public void unreachableOrRefusingServiceOpensUiAndKeepsDefaults() throws Exception {
        assertTrue(launchSplash() instanceof Ui);
        File data = File.createTempFile("adservice", ".json");
        Files.write(data.toPath(), "{}".getBytes(StandardCharsets.UTF_8));
        AdService service = new AdService(data);
        try {
            assertTrue(launchSplash() instanceof Ui);
        } finally {
            service.stop();
        }
        assertEquals("NO", AppConfig.isAdScreenActive);
        assertEquals("", AppConfig.gInterstitialAdId1);
        assertEquals("", AppConfig.startAppId);
    }

    @Test
    public void onlyTheFirstLaunchIsCounted() throws Exception {
        AdService service = new AdService();
        try {
            launchSplash();
            assertEquals(Integer.valueOf(1), service.downloads.get(PACKAGE));
            launchSplash();
            assertEquals(Integer.valueOf(1), service.downloads.get(PACKAGE));
        } finally {
            service.stop();
        }
    }
}
