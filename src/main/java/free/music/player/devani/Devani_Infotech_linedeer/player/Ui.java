/*
 * Sets up the main screen. onCreate publishes the activity, a ScreenMetrics and a fresh BackStack
 * through static fields, then builds the song list page at full display size as the content view.
 * onResume and onPause tell that page when it is shown or hidden.
 */
package free.music.player.devani.Devani_Infotech_linedeer.player;

import android.os.Bundle;
import android.util.DisplayMetrics;

import unnamed.BackStack;
import unnamed.BaseActivity;
import unnamed.ScreenMetrics;
import unnamed.SongListView;

/**
 * The main screen. It sets the statics that its pages read, then shows the song list.
 */
public class Ui extends BaseActivity {
    public static Ui activity;
    public static ScreenMetrics metrics;
    public static BackStack backStack;
    private SongListView songList;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to run before the page is built, because RippleButton and SongRow call
        // Ui.metrics.dp while they are constructed.
        activity = this;
        metrics = new ScreenMetrics(this);
        backStack = new BackStack();
        DisplayMetrics display = getResources().getDisplayMetrics();
        this.songList = new SongListView(this, display.widthPixels, display.heightPixels, 0);
        setContentView(this.songList);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.songList.onPageShown(false);
    }

    @Override
    public void onPause() {
        this.songList.onPageHidden();
        super.onPause();
    }
}
