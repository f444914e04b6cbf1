/*
 * Dimension resource ids: one fixed integer and two read from the generated R dimen class.
 */
package app.resourceids;

import com.renrizo.app.R;

public final class DimenIds {
    public static final int dimenId = 2131165335;

    public static final int boundsPadding = R.dimen.map_bounds_padding;
    public static final int menuTopMargin = R.dimen.route_menu_top_margin;
}
