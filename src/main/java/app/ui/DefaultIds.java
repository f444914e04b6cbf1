package app.ui;

import com.renrizo.app.R;

/**
 * Resources used where a caller passes none.
 */
public final class DefaultIds {
    public static final int defaultButtonEndResId = R.string.ok;
}
