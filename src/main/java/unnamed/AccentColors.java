package unnamed;

/** The index bar's and the selection bar's background. */
public class AccentColors {
    /**
     * SelectionBarFactory reads this when it builds a bar, so a change misses bars that already
     * exist.
     */
    public static int color = 0xFF37474F;
}
