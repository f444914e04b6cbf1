package routetype;

import app.route.Route;

import mvp.BaseListView;

import notification.NotificationParams;

/**
 * Route type screen. onRouteTypeSelected comes from a tapped row; onRouteTypeConfirmed follows
 * once the chosen type is saved.
 */
public interface RouteTypeView extends BaseListView {

    void onRouteTypeSelected(Route.RouteType type);

    void onRouteTypeConfirmed(Route.RouteType type);

    void showError(NotificationParams params);

    void hideStatus();

    void setSelectedType(Route.RouteType selectedType);
}
