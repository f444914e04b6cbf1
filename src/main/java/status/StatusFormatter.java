/*
 * Maps each route type to the id of its string resource. The caller turns the id into text.
 */
package status;

import app.route.Route;

import com.renrizo.app.R;

/**
 * The label of a trip's route type.
 */
public final class StatusFormatter {

    private StatusFormatter() {
    }

    public static int format(Route.RouteType routeType) {
        switch (routeType) {
            case COMMUTE:
                return R.string.route_type_commute;
            case ERRAND:
                return R.string.route_type_errand;
            case RECREATION:
                return R.string.route_type_recreation;
            case WORK:
                return R.string.route_type_work;
            // Any other enum value falls back to the unknown label. A null routeType throws a
            // NullPointerException at the switch.
            default:
                return R.string.route_type_unknown;
        }
    }
}
