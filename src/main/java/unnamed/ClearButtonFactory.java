package unnamed;

import android.content.Context;

import free.music.player.devani.R;

/** The clear button of the search and selection bars. */
public class ClearButtonFactory {
    public static RippleButton create(Context context, boolean ripple) {
        // Starts at 40 by 40 dp, with the word CLEAR drawn under the icon.
        return new RippleButton(context, ripple, R.drawable.ic_clear, "CLEAR");
    }
}
