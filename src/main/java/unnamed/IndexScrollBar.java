/*
 * Routes raw touches on the letter index to three hooks: one for the first touch, one for each
 * move, and one for a release or a cancel. The hooks do nothing here, so the behaviour comes from
 * whatever overrides them. The bar keeps its size in public fields as well as in its FrameLayout
 * params.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The letter index beside the song list. Its touches reach onTouchDown, onTouchMove and
 * onTouchUp.
 */
public class IndexScrollBar extends FrameLayout {
    public int viewWidth;
    public int viewHeight;

    public IndexScrollBar(Context context, int w, int h) {
        super(context);
        this.viewWidth = w;
        this.viewHeight = h;
        setLayoutParams(new FrameLayout.LayoutParams(w, h));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event);
                break;
            case MotionEvent.ACTION_UP:
            // A cancel ends the gesture the same way a release does, so onTouchUp also runs when
            // the parent takes the touch away.
            case MotionEvent.ACTION_CANCEL:
                onTouchUp(event);
                break;
        }
        // Returning true for every action, including ones the switch ignores, keeps the moves and
        // the release of this gesture coming to this view.
        return true;
    }

    public void onTouchDown(MotionEvent event) {
    }

    public void onTouchMove(MotionEvent event) {
    }

    public void onTouchUp(MotionEvent event) {
    }
}
