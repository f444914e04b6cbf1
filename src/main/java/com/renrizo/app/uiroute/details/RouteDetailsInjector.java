/*
 * Static setters that write the three package-private dependency fields of RouteDetailsActivity:
 * the map presenter, the TimeFormatter and the TripPresenter.
 */
package com.renrizo.app.uiroute.details;

import app.util.TimeFormatter;

import routedetails.RouteMapPresenter;
import trip.TripPresenter;

public final class RouteDetailsInjector {

    public static void setPresenter(RouteDetailsActivity instance, RouteMapPresenter p) {
        instance.presenter = p;
    }

    public static void setNavigator(RouteDetailsActivity instance, TimeFormatter f) {
        instance.navigator = f;
    }

    public static void setViewModel(RouteDetailsActivity instance, TripPresenter p) {
        instance.viewModel = p;
    }
}
