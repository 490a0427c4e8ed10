/*
 * Draws an icon above a word, centred together as one block, and tints the whole button while it
 * is pressed if its ripple is on. The size comes from setSize, which starts at 40 dp square.
 * onDraw reads the stored width and height rather than the measured size. drawableStateChanged
 * redraws the button on each press change, which makes the tint appear and clear.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import free.music.player.devani.Devani_Infotech_linedeer.player.Ui;

/**
 * A button drawn as an icon above a word, lit while pressed when its ripple is on. Either may be
 * absent, which leaves a plain bar.
 */
public class RippleButton extends View {
    public int width;
    public int height;
    private final Drawable icon;
    private final String word;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean ripple;
    private float iconScale = 0.5f;

    public RippleButton(Context context, boolean ripple, int iconId, String word) {
        super(context);
        this.ripple = ripple;
        // An id of 0 means no icon. SelectionBarFactory passes 0 and a null word to get a plain
        // coloured bar.
        this.icon = iconId == 0 ? null : context.getDrawable(iconId);
        this.word = word;
        this.paint.setColor(Color.WHITE);
        this.paint.setTextAlign(Paint.Align.CENTER);
        setSize((float) Ui.metrics.dp(40), (float) Ui.metrics.dp(40));
    }

    public void setSize(float w, float h) {
        this.width = (int) w;
        this.height = (int) h;
        setLayoutParams(new FrameLayout.LayoutParams(this.width, this.height));
    }

    /** Scales the icon to the given share of the button's shorter side, or back to half. */
    public void setIconScale(boolean scaled, float scale) {
        // When scaled is false the scale argument is ignored and the icon goes back to half size.
        this.iconScale = scaled ? scale : 0.5f;
        invalidate();
    }

    public void setRipple(boolean ripple) {
        this.ripple = ripple;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The icon side is the shorter side times iconScale. For example, a 40 by 40 px button at
        // the default 0.5 gets a 20 px icon.
        int side = (int) (Math.min(this.width, this.height) * this.iconScale);
        // The size is a tenth of the shorter side, rounded down by integer division, but never
        // below 9 dp. At density 1, a 40 px button gives max(9, 4), which is 9 px.
        float textSize = Math.max(Ui.metrics.dp(9), Math.min(this.width, this.height) / 10);
        // This centres the icon plus a text line of 1.2 text sizes. With the numbers above, (40 -
        // 20 - 10.8) / 2 is 4.6, which truncates to 4.
        int top = (int) ((this.height - side - textSize * 1.2f) / 2.0f);
        if (this.icon != null) {
            this.icon.setBounds((this.width - side) / 2, top, (this.width + side) / 2, top + side);
            this.icon.draw(canvas);
        }
        if (this.word != null) {
            this.paint.setTextSize(textSize);
            // The baseline sits 1.1 text sizes below the icon's bottom: 4 + 20 + 9.9 gives 33.9
            // px.
            canvas.drawText(this.word, this.width / 2.0f, top + side + textSize * 1.1f, this.paint);
        }
        if (this.ripple && isPressed()) {
            // The tint is drawn last, so the translucent white covers both the icon and the word.
            canvas.drawColor(0x33FFFFFF);
        }
    }
}
