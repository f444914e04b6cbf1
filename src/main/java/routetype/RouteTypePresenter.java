package routetype;

import com.renrizo.app.uitopnotification.TopNotification;

import app.route.Route;
import app.route2.RouteRepository;

import mvp.BasePresenter;

/**
 * Saves the route type the user picks for one route and hands the saved type back to the view.
 */
public class RouteTypePresenter extends BasePresenter<RouteTypeView> {

    private RouteRepository routeRepository;
    private int routeId;
    private Route.RouteType currentType;

    public RouteTypePresenter(RouteRepository routeRepository) {
        this.routeRepository = routeRepository;
    }

    public void setRoute(int routeId, Route.RouteType currentType) {
        this.routeId = routeId;
        this.currentType = currentType;
        view.setSelectedType(currentType);
    }

    /**
     * Marks the type at once; a failed save marks the previous type again.
     */
    public void selectType(Route.RouteType type) {
        view.setSelectedType(type);
        view.showError(new TopNotification.Builder().setType(11).build());

        routeRepository.updateRouteType(routeId, type)
                .subscribe(this::onRouteTypeSaved, this::onRouteTypeFailed);
    }

    private void onRouteTypeSaved(Route route) {
        currentType = route.getRouteType();
        view.hideStatus();
        view.onRouteTypeConfirmed(currentType);
    }

    private void onRouteTypeFailed(Throwable error) {
        try {
            view.setSelectedType(currentType);
            view.showError(new TopNotification.Builder().setType(22).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
