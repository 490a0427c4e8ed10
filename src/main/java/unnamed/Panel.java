/*
 * A bare View that is sized w by h px through FrameLayout params and keeps both numbers in public
 * fields for callers to read.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A plain rectangle, w by h px.
 */
public class Panel extends View {
    public int width;
    public int height;

    public Panel(Context context, int w, int h) {
        super(context);
        this.width = w;
        this.height = h;
        setLayoutParams(new FrameLayout.LayoutParams(w, h));
    }
}
