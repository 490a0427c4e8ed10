package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A letter centred in a box: the section of the first visible song.
 */
public class LetterBubble extends View {
    public int viewWidth;
    public int viewHeight;
    /**
     * Empty until setChar is called, so nothing is drawn before then.
     */
    String letter = "";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LetterBubble(Context context) {
        super(context);
        this.paint.setColor(Color.WHITE);
        this.paint.setTextAlign(Paint.Align.CENTER);
    }

    /** A height of 0 makes the box as tall as it is wide. */
    public void setSize(float w, float h) {
        this.viewWidth = (int) w;
        // For example, setSize(70, 0) gives a 70 by 70 box.
        this.viewHeight = (int) (h == 0.0f ? w : h);
        // The text is half the box height, so a 70 px box draws 35 px letters.
        this.paint.setTextSize(this.viewHeight / 2.0f);
        setLayoutParams(new FrameLayout.LayoutParams(this.viewWidth, this.viewHeight));
    }

    public void setChar(String letter) {
        this.letter = letter;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Putting the baseline at (height − ascent − descent) / 2 centres the glyphs vertically.
        // Ascent is negative, so it moves the baseline down.
        canvas.drawText(this.letter, this.viewWidth / 2.0f, (this.viewHeight - this.paint.ascent() - this.paint.descent()) / 2.0f, this.paint);
    }
}
