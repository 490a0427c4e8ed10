package unnamed;

import android.content.Context;

import free.music.player.devani.R;

/** The header's search button. */
public class SearchButtonFactory {
    /**
     * Builds the header's search button as a RippleButton with the search icon and the word
     * SEARCH.
     */
    public static RippleButton create(Context context, boolean ripple) {
        return new RippleButton(context, ripple, R.drawable.ic_search, "SEARCH");
    }
}
