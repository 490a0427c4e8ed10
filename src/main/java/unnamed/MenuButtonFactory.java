/*
 * Builds the header's menu button as a RippleButton with the more icon and the word MORE.
 */
package unnamed;

import android.content.Context;

import free.music.player.devani.R;

/** The header's menu button. */
public class MenuButtonFactory {
    public static RippleButton create(Context context, boolean ripple) {
        return new RippleButton(context, ripple, R.drawable.ic_more, "MORE");
    }
}
