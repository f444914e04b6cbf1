/*
 * Lets the user pick a route type from a list and returns the choice to the caller as an activity
 * result. It reads the route id and the current type from the launching intent and passes them to
 * a RouteTypePresenter. Adapter selections are relayed to the presenter, which pushes the
 * highlighted type back through setSelectedType. A confirmed type other than UNKNOWN is returned
 * with result code 701, and every path out closes with the exit animation.
 */
package com.renrizo.app.uiroute.type;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseActivity;
import app.di.ContextModule;
import app.di.AppComponent;
import notification.NotificationParams;
import app.di2.NetworkModule;
import res.AnimationIds;
import res.ColorIds;
import app.resourceids.LayoutIds;
import res.StringRes;
import app.route.Route;
import app.ui.binding.RouteTypeBinding;
import routetype.RouteTypeAdapter;
import routetype.RouteTypePresenter;
import routetype.RouteTypeView;

public class SetRouteTypeActivity extends BaseActivity implements RouteTypeView {

    /**
     * Filled by SetRouteTypeInjector and null until injectDependencies, so onCreate injects before
     * setupViews calls setRoute.
     */
    RouteTypePresenter presenter;
    private RouteTypeBinding binding;

    /**
     * Besides styling, this starts the presenter: setRoute runs after the adapter is attached, so
     * setSelectedType finds the adapter if the presenter calls back at once.
     */
    private void setupViews() {
        RouteTypeAdapter adapter = new RouteTypeAdapter(this);
        binding.toolbar.title.setText(StringRes.ROUTE_TYPE_TITLE);
        binding.container.setBackgroundColor(getResources().getColor(ColorIds.BACKGROUND));
        binding.toolbar.toolbarContainer.setBackgroundColor(getResources().getColor(ColorIds.TOOLBAR_BACKGROUND));
        binding.toolbar.title.setTextColor(getResources().getColor(ColorIds.TOOLBAR_TEXT));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        Intent intent = getIntent();
        // Defaults for a missing intent or missing extras are route id -1 and, through the null
        // check below, type UNKNOWN; an intent carrying only "RouteId" 5 gives setRoute(5,
        // UNKNOWN).
        int routeId = -1;
        Route.RouteType currentType = null;
        if (intent != null && getIntent().getExtras() != null) {
            routeId = getIntent().getIntExtra("RouteId", -1);
            currentType = (Route.RouteType) getIntent().getSerializableExtra("RouteType");
        }
        currentType = currentType == null ? Route.RouteType.UNKNOWN : currentType;
        presenter.setRoute(routeId, currentType);
    }

    private void injectDependencies() {
        AppComponent.builder()
                .contextModule(ContextModule.create(getApplicationContext()))
                .networkModule(new NetworkModule())
                .build()
                .inject(this);
        presenter.attachView(this);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onRouteTypeSelected(Route.RouteType type) {
        presenter.selectType(type);
    }

    @Override
    public void onRouteTypeConfirmed(Route.RouteType type) {
        // A null or UNKNOWN type closes the screen without calling setResult, so the caller gets
        // the default canceled result and no "RouteType" extra.
        if (type != null && type != Route.RouteType.UNKNOWN) {
            Intent data = new Intent();
            data.putExtra("RouteType", type);
            setResult(701, data);
        }
        onBackPressed();
    }

    @Override
    public void showError(NotificationParams notificationParams) {
        binding.topNotification.show(notificationParams);
    }

    @Override
    public void hideStatus() {
        binding.topNotification.hide();
    }

    @Override
    public void setSelectedType(Route.RouteType selectedType) {
        // The instanceof test skips the update when no RouteTypeAdapter is attached, including
        // when the adapter is null.
        if (binding.recyclerView.getAdapter() instanceof RouteTypeAdapter) {
            ((RouteTypeAdapter) binding.recyclerView.getAdapter()).setSelectedType(selectedType);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, AnimationIds.EXIT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.SET_ROUTE_TYPE_ACTIVITY);
        // The back button goes through onBackPressed, so it gets the same exit animation as the
        // system back key.
        binding.toolbar.backButton.setOnClickListener(this::onBackClicked);
        injectDependencies();
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
