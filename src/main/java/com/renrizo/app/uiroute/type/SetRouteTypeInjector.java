/*
 * Stores the given RouteTypePresenter in SetRouteTypeActivity's package-private presenter field.
 */
package com.renrizo.app.uiroute.type;

import routetype.RouteTypePresenter;

public final class SetRouteTypeInjector {

    public static void setPresenter(SetRouteTypeActivity instance, RouteTypePresenter presenter) {
        instance.presenter = presenter;
    }
}
