package unnamed;

/** The header's background. */
public class DividerColors {
    /**
     * Also the background of LetterOverlay, which reads this value when each overlay is built.
     */
    public static int color = 0xFF263238;
}
