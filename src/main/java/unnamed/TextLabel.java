/*
 * A single line of white text that sizes itself to that text when built. The width is the measured
 * text width and the height is descent minus ascent, both rounded up. alignTo later moves the
 * label onto another view's position and layout size. onDraw starts the text at x 0 and centres it
 * vertically in the stored height. setText only redraws and leaves the size unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;

import free.music.player.devani.Devani_Infotech_linedeer.player.Ui;

/**
 * A line of text, drawn from the left and centred in its height.
 */
public class TextLabel extends View {
    public final Paint textStyle = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int width;
    public int height;
    String text;

    TextLabel(Context context, String text, int textSizePx) {
        super(context);
        this.text = text;
        this.textStyle.setColor(Color.WHITE);
        this.textStyle.setTextSize((float) textSizePx);
        this.textStyle.setTypeface(Ui.metrics.typeface);
        setSize(this.textStyle.measureText(text), this.textStyle.descent() - this.textStyle.ascent());
    }

    public void setSize(float w, float h) {
        // Rounding up keeps the whole measure: 40.3 px becomes 41.
        this.width = (int) Math.ceil(w);
        this.height = (int) Math.ceil(h);
        setLayoutParams(new FrameLayout.LayoutParams(this.width, this.height));
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    /** Takes the place and size of the given view. */
    public void alignTo(View view) {
        setX(view.getX());
        setY(view.getY());
        // This copies the width and height from the view's layout params, not its measured size.
        setSize((float) view.getLayoutParams().width, (float) view.getLayoutParams().height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // ascent is negative, so this baseline puts the text's middle at the label's middle.
        canvas.drawText(this.text, 0.0f, (this.height - this.textStyle.ascent() - this.textStyle.descent()) / 2.0f, this.textStyle);
    }
}
