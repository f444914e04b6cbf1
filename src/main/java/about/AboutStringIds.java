/*
 * Holds two integer string identifiers for the about screen, one fixed and one taken from R.
 */
package about;

import com.renrizo.app.R;

public final class AboutStringIds {
    public static final int aboutTitleId = 2131558429;

    public static final int aboutMarginId = R.string.about_version;
}
