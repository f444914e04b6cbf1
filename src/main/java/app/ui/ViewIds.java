/*
 * Gathers view ids for the screens in one place. Four are literal integers; the rest alias R.id
 * fields, so they follow the ids declared in the app's resources. Code elsewhere can refer to
 * ViewIds instead of R directly.
 */
package app.ui;

import com.renrizo.app.R;

public final class ViewIds {
    /**
     * These four are fixed values and do not change with the app's resources the way the R.id
     * aliases below do.
     */
    public static final int viewIdA = 2131296270;

    public static final int viewIdB = 2131296271;

    public static final int viewIdC = 2131296275;

    public static final int viewIdD = 2131296411;

    /**
     * Each alias references its R.id field directly, so renaming or removing that id in a layout
     * breaks compilation here.
     */
    public static final int container = R.id.container;
    public static final int icon = R.id.icon;
    public static final int tvText = R.id.tv_text;
    public static final int tvTitle = R.id.tv_title;
    public static final int notification = R.id.notification;
    public static final int primary_menu = R.id.primary_menu;
    public static final int secondary_menu = R.id.secondary_menu;
    public static final int terms = R.id.terms;
    public static final int backArea = R.id.back_area;
    public static final int backImage = R.id.back_image;
    public static final int bikeIcon = R.id.bike_icon;
    public static final int closeButton = R.id.close_button;
    public static final int contentLayout = R.id.content_layout;
    public static final int detail = R.id.detail;
    public static final int divider = R.id.divider;
    public static final int heading = R.id.heading;
    public static final int helpButton = R.id.help_button;
    public static final int label = R.id.label;
    public static final int list = R.id.list;
    public static final int mapView = R.id.map_view;
    public static final int overlayContainer = R.id.overlay_container;
    public static final int recyclerView = R.id.recycler_view;
    public static final int sideMenuText = R.id.side_menu_text;
    public static final int titleText = R.id.title_text;
    public static final int toggle = R.id.toggle;
    public static final int topNotification = R.id.top_notification;
}
