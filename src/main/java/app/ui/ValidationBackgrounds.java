package app.ui;

import com.renrizo.app.R;

/**
 * The backgrounds of a text field whose text is valid or not.
 */
public enum ValidationBackgrounds {
    VALID(R.drawable.edit_text_background_default),
    INVALID(R.drawable.edit_text_background_error);

    private final int backgroundRes;

    ValidationBackgrounds(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }
}
