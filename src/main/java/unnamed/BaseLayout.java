package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A page of the main screen, w by h px at y.
 */
public class BaseLayout extends FrameLayout {
    public int viewWidth;
    public int viewHeight;

    /**
     * w and h are pixels, and y is the offset from the parent's top.
     */
    public BaseLayout(Context context, int w, int h, int y) {
        super(context);
        this.viewWidth = w;
        this.viewHeight = h;
        setLayoutParams(new FrameLayout.LayoutParams(w, h));
        setY((float) y);
    }

    /**
     * These are empty hooks that each page overrides to react when it is shown or hidden.
     */
    public void onPageShown(boolean animated) {
    }

    public void onPageHidden() {
    }
}
