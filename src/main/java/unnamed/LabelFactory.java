package unnamed;

import android.content.Context;

/** Makes the text labels of the song list. */
public class LabelFactory {
    /**
     * The label starts sized to fit the text at textSizePx pixels.
     */
    public static TextLabel create(Context context, String text, int textSizePx) {
        return new TextLabel(context, text, textSizePx);
    }
}
