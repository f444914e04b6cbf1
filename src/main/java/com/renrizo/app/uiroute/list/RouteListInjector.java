/*
 * Static setters assign RouteListActivity's four package-private dependency fields, one setter per
 * field, with no checks, so a null argument is stored as is. The activity reads presenter right
 * after injection and passes the other three fields to its ride adapter.
 */
package com.renrizo.app.uiroute.list;

import history.HistoryPresenter;
import app.data.local.SessionRepository;
import app.util.DistanceFormatter;
import app.util.TimeFormatter;

public final class RouteListInjector {

    public static void setState(RouteListActivity instance, TimeFormatter state) {
        instance.state = state;
    }

    public static void setViewModel(RouteListActivity instance, DistanceFormatter viewModel) {
        instance.viewModel = viewModel;
    }

    public static void setRepository(RouteListActivity instance, SessionRepository repository) {
        instance.repository = repository;
    }

    public static void setPresenter(RouteListActivity instance, HistoryPresenter presenter) {
        instance.presenter = presenter;
    }
}
