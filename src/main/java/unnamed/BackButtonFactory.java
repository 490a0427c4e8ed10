package unnamed;

import android.content.Context;

import free.music.player.devani.R;

/** The back button of the search and selection bars. */
public class BackButtonFactory {
    public static RippleButton create(Context context, boolean ripple) {
        // Starts at 40 by 40 dp, with the word BACK drawn under the icon.
        return new RippleButton(context, ripple, R.drawable.ic_back, "BACK");
    }
}
