package unnamed;

import android.content.Context;

/** The bar over the header while a search or selection is open. */
public class SelectionBarFactory {
    public static RippleButton create(Context context, boolean ripple) {
        // An icon id of 0 and a null word leave a plain coloured bar that still lights when
        // pressed.
        RippleButton bar = new RippleButton(context, ripple, 0, null);
        bar.setBackgroundColor(AccentColors.color);
        return bar;
    }
}
