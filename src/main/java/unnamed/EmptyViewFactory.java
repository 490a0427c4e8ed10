package unnamed;

import android.content.Context;

import free.music.player.devani.R;

/** What the song list shows when it has no songs. */
public class EmptyViewFactory {
    public static RippleButton create(Context context, boolean ripple) {
        // A RippleButton used as a picture, showing the icon above the words NO SONGS.
        return new RippleButton(context, ripple, R.drawable.ic_empty, "NO SONGS");
    }
}
