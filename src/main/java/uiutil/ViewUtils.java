package uiutil;

import android.view.View;

import androidx.core.content.ContextCompat;

import res.ColorIds;

/**
 * Styling shared by screens with the back toolbar.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Gives the toolbar container the toolbar background colour of the back-toolbar screens.
     */
    public static void styleToolbar(View toolbarContainer) {
        toolbarContainer.setBackgroundColor(
                ContextCompat.getColor(toolbarContainer.getContext(), ColorIds.TOOLBAR_BACKGROUND));
    }
}
