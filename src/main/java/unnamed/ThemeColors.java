package unnamed;

/** The song list's background. */
public class ThemeColors {
    /**
     * An ARGB value with alpha FF, so it is fully opaque.
     */
    public static int color = 0xFF212121;
}
