package unnamed;

import android.app.Activity;

/**
 * The base class of the app's activities.
 */
public class BaseActivity extends Activity {
}
