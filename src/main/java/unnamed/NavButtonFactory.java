package unnamed;

import android.content.Context;

import free.music.player.devani.R;

/** The header's navigation button. */
public class NavButtonFactory {
    /**
     * The caller's ripple flag is passed straight through, so it decides whether the button lights
     * while pressed.
     */
    public static RippleButton create(Context context, boolean ripple) {
        return new RippleButton(context, ripple, R.drawable.ic_menu, "MENU");
    }
}
