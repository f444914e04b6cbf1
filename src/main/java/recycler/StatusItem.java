/*
 * List row carrying a route type. It starts as UNKNOWN until setStatus is called and reports view
 * type 3.
 */
package recycler;

import app.route.Route;

public class StatusItem implements ListItem {

    private Route.RouteType status = Route.RouteType.UNKNOWN;

    @Override
    public int getType() {
        return 3;
    }

    public Route.RouteType getStatus() {
        return status;
    }

    public void setStatus(Route.RouteType status) {
        this.status = status;
    }
}
