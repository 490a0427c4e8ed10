package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;

/**
 * The display's sizes, as the pages lay themselves out.
 */
public class ScreenMetrics {
    public final int screenWidth;
    /**
     * screenWidth is read once, so it keeps the width the display had when this object was made.
     */
    public final Typeface typeface = Typeface.DEFAULT;
    private final float density;

    public ScreenMetrics(Context context) {
        DisplayMetrics display = context.getResources().getDisplayMetrics();
        this.screenWidth = display.widthPixels;
        this.density = display.density;
    }

    /** Converts dp to whole pixels. */
    public int dp(int value) {
        // Rounds rather than truncates. At density 1.5, dp(5) is 7.5, which becomes 8.
        return Math.round(value * this.density);
    }
}
