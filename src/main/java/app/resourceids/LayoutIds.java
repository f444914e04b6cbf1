/*
 * Layout resource ids collected as int constants, most of them copied from the generated R layout
 * class. Several names hold the same layout id, and some names do not match the layout they point
 * to, so go by the right-hand side when changing or using a constant.
 */
package app.resourceids;

import com.renrizo.app.R;

public final class LayoutIds {
    public static final int layoutId = 2130968835;

    public static final int bottomInfoView = R.layout.bottom_info_view;
    public static final int bottomSheetButtons = R.layout.bottom_sheet_buttons;
    public static final int bottomSheetLabel = R.layout.bottom_sheet_label;
    public static final int loadingIcon = R.layout.loading_icon;
    public static final int toolbarBack = R.layout.toolbar_back;
    public static final int toolbarClose = R.layout.toolbar_close;
    public static final int toolbarMain = R.layout.toolbar_main;
    /**
     * ROUTE_LIST_ACTIVITY and routeListActivity hold the same id, and so do
     * SET_ROUTE_TYPE_ACTIVITY and setRouteTypeActivity.
     */
    public static final int ROUTE_LIST_ACTIVITY = R.layout.route_list_activity;
    public static final int SET_ROUTE_TYPE_ACTIVITY = R.layout.set_route_type_activity;
    /**
     * detailItem, messageItem, titleItem, toggleItem and valueItem repeat routeListItem and four
     * routeDetailsListItem ids below; follow the right-hand sides, not the names.
     */
    public static final int detailItem = R.layout.route_list_item;
    public static final int messageItem = R.layout.route_details_list_item_route_type;
    public static final int titleItem = R.layout.route_details_list_item_header;
    public static final int toggleItem = R.layout.route_details_list_item_public_route;
    public static final int valueItem = R.layout.route_details_list_item_info;
    /**
     * button_menu holds the legal_fragment id and fragment_terms holds the legal_details_fragment
     * id, the same values as the last two constants.
     */
    public static final int button_menu = R.layout.legal_fragment;
    public static final int fragment_terms = R.layout.legal_details_fragment;
    public static final int routeDetailsActivity = R.layout.route_details_activity;
    public static final int routeDetailsListItemHeader = R.layout.route_details_list_item_header;
    public static final int routeDetailsListItemInfo = R.layout.route_details_list_item_info;
    public static final int routeDetailsListItemPublicRoute = R.layout.route_details_list_item_public_route;
    public static final int routeDetailsListItemRouteType = R.layout.route_details_list_item_route_type;
    public static final int routeListActivity = R.layout.route_list_activity;
    public static final int routeListItem = R.layout.route_list_item;
    public static final int routeTypeListItem = R.layout.route_type_list_item;
    public static final int setRouteTypeActivity = R.layout.set_route_type_activity;
    public static final int legal_details_fragment = R.layout.legal_details_fragment;
    public static final int legal_fragment = R.layout.legal_fragment;
}
