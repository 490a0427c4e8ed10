package unnamed;

import android.content.Context;
import android.widget.EditText;

/**
 * The song list's search text.
 */
public class SearchField extends EditText {
    /**
     * Only the Context constructor exists, so this field is built in code and cannot be inflated
     * from a layout file.
     */
    public SearchField(Context context) {
        super(context);
    }
}
