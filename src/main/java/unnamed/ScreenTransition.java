package unnamed;

import android.app.Activity;

/**
 * The animation between two screens.
 */
public class ScreenTransition {
    public static void apply(Activity activity) {
        // Affects only the pending switch, so call it right after startActivity or finish.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
