package app.ui;

import com.renrizo.app.R;

/**
 * Layouts that bindings include as toolbars.
 */
public final class ToolbarIncludeIds {
    public static final int toolbarBack = R.layout.toolbar_back;
}
