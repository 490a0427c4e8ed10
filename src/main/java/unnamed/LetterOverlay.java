package unnamed;

import android.content.Context;

import free.music.player.devani.Devani_Infotech_linedeer.player.Ui;

/**
 * The large letter beside the index bar while a finger is on it.
 */
public class LetterOverlay extends LetterBubble {
    public LetterOverlay(Context context) {
        super(context);
        // A height of 0 makes the overlay square, 70 dp on each side.
        setSize((float) Ui.metrics.dp(70), 0.0f);
        setBackgroundColor(DividerColors.color);
    }
}
