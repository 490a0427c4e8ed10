package free.music.player.devani;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Stands in for the phone; it is no test. Run as `mvn -q test -Dtest=Phone -Dmusic=DIR`, it puts
 * the audio files of DIR in the device's Music folder, starts the ad service stand-in, launches
 * the app as a home screen does and follows each activity that it starts until one stays,
 * printing the app's log and saving each screen as target/screens/NN-Name.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Phone {
    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        String music = System.getProperty("music");
        if (music != null && !music.isEmpty()) {
            File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
            folder.mkdirs();
            for (File song : new File(music).listFiles()) {
                if (song.isFile()) {
                    Files.copy(song.toPath(), new File(folder, song.getName()).toPath());
                }
            }
        }
        AdService service = new AdService();
        try {
            Context app = RuntimeEnvironment.getApplication();
            Activity activity = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            for (int screen = 1; activity != null; screen++) {
                System.out.println("Activity: " + activity.getClass().getName());
                save(activity, String.format("%02d-%s.png", screen, activity.getClass().getSimpleName()));
                activity = next(activity);
            }
        } finally {
            service.stop();
        }
    }

    /** Creates, starts and shows the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Runs the main looper, the clock keeping pace with real time, until the activity finishes
     * (10 s at most), then launches the activity that it started; null when none.
     */
    public static Activity next(Activity activity) throws Exception {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            looper.idleFor(Duration.ofMillis(50));
        }
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started == null ? null : launch(started);
    }

    private static void save(Activity activity, String name) throws Exception {
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File folder = new File("target/screens");
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
