package res;

import com.renrizo.app.R;

/**
 * Resources shared by the app's screens.
 */
public final class AppResourceIds {
    public static final int BACK_ICON = R.drawable.ic_toolbar_back;
}
