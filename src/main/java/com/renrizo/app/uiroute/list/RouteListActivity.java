/*
 * Shows a paged list of past rides in a RecyclerView and hands user actions to a HistoryPresenter,
 * which drives the screen through the HistoryView callbacks. onCreate binds the layout, injects
 * the presenter, repository and two formatters, styles the toolbar, and wires the adapter and an
 * EndlessScrollListener before asking for the first load. The presenter answers with showRides for
 * a fresh list and appendRides for later pages, which the scroll listener requests through
 * onLoadPage. A top-notification action of 1 resets paging and reloads from the start.
 */
package com.renrizo.app.uiroute.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseActivity;
import com.renrizo.app.uiroute.details.RouteDetailsActivity;
import com.renrizo.app.uitopnotification.TopNotification;
import app.di.ContextModule;
import app.di.AppComponent;
import history.HistoryPresenter;
import history.HistoryView;
import history.RideHistoryAdapter;
import app.network4.Network;
import notification.NotificationParams;
import app.di2.NetworkModule;
import res.AnimationIds;
import res.AppResourceIds;
import res.ColorIds;
import app.resourceids.LayoutIds;
import res.StringRes;
import app.route.Route;
import app.ui.binding.FooterListBinding;
import app.data.local.SessionRepository;
import app.ui.ActivityUtils;
import app.ui.EndlessScrollListener;
import app.util.DistanceFormatter;
import app.util.TimeFormatter;

import java.util.List;

public class RouteListActivity extends BaseActivity implements
        HistoryView, TopNotification.Callback {

    /**
     * Filled through RouteListInjector and null until injectDependencies runs, which is why
     * onCreate injects before setupRecyclerView hands repository, viewModel and state to the
     * adapter.
     */
    HistoryPresenter presenter;
    SessionRepository repository;
    DistanceFormatter viewModel;
    TimeFormatter state;

    private FooterListBinding binding;
    private EndlessScrollListener paginator;

    /**
     * Builds an AppComponent from the application context and a new NetworkModule, which fills the
     * package-private fields; attachView must come after inject because presenter is null before
     * it.
     */
    private void injectDependencies() {
        AppComponent.builder()
                .contextModule(ContextModule.create(getApplicationContext()))
                .networkModule(new NetworkModule())
                .build()
                .inject(this);
        presenter.attachView(this);
    }

    private void setupViews() {
        binding.toolbarBack.title.setText(StringRes.ROUTE_LIST_TITLE);
        binding.topNotification.setCallback(this);
        binding.footerContainer.setBackgroundColor(getResources().getColor(ColorIds.BACKGROUND));
        binding.toolbarBack.toolbarContainer.setBackgroundColor(getResources().getColor(ColorIds.TOOLBAR_BACKGROUND));
        binding.toolbarBack.title.setTextColor(getResources().getColor(ColorIds.TOOLBAR_TEXT));
        binding.toolbarBack.backButton.setImageResource(AppResourceIds.BACK_ICON);
        binding.toolbarBack.backButton.setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View view) {
        presenter.onBackPressed();
    }

    private void onLoadPage(int page) {
        presenter.loadRidesPage(page);
    }

    /**
     * The same LinearLayoutManager goes to both the RecyclerView and the EndlessScrollListener, so
     * the listener reads the list's real scroll position when it calls onLoadPage with a page
     * number.
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        RideHistoryAdapter adapter = new RideHistoryAdapter(this, repository, viewModel, state);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Kept in a field so showRides and onAction can reset its page count later.
        paginator = new EndlessScrollListener(layoutManager, this::onLoadPage);
        binding.recyclerView.addOnScrollListener(paginator);
    }

    @Override
    public void showRideDetail(Route route) {
        Intent intent = new Intent(this, RouteDetailsActivity.class);
        // RouteDetailsActivity is given only the rental id, under the "RentalId" key, and opens
        // with the enter animation and no exit animation.
        intent.putExtra("RentalId", route.getRentalId());
        ActivityUtils.startActivityWithAnimation(this, intent, AnimationIds.ENTER,0);
    }

    @Override
    public void openRide(Route route) {
        presenter.onRideClicked(route);
    }

    @Override
    public void showOption(NotificationParams notificationParams) {
        binding.topNotification.show(notificationParams);
    }

    @Override
    public void hideNotification() {
        binding.topNotification.hide();
    }

    /**
     * Shows contentContainer, hides the list and removes every scroll listener, paginator
     * included, so scrolling stops requesting pages.
     */
    @Override
    public void hideEmpty() {
        binding.contentContainer.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
        binding.recyclerView.clearOnScrollListeners();
    }

    @Override
    public void onDismissed() {

    }

    /**
     * Plays AnimationIds.EXIT for the closing screen with no enter animation for the one below;
     * the toolbar back button goes to the presenter instead of coming here directly.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, AnimationIds.EXIT);
    }

    /**
     * binding must exist before setupViews and setupRecyclerView touch it, and the fields must be
     * injected before the adapter is built from them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.ROUTE_LIST_ACTIVITY);
        injectDependencies();
        setupViews();
        setupRecyclerView();
        presenter.loadRides();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        binding.topNotification.register();
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.topNotification.unregister();
    }

    /**
     * Action 1 restarts paging from the first page and then reloads; the parameter is ignored and
     * other actions do nothing.
     */
    @Override
    public void onAction(int action, int parameter) {
        if (action == 1) {
            paginator.resetPage();
            presenter.loadRides();
        }
    }

    @Override
    public void showRides(List<Network> networks, List<Route> rides) {
        // A full replacement list resets the paginator, so the next scroll-triggered load counts
        // again from the start instead of continuing the old page number.
        paginator.reset();
        ((RideHistoryAdapter) binding.recyclerView.getAdapter()).setRides(networks, rides);
    }

    @Override
    public void appendRides(List<Route> rides) {
        ((RideHistoryAdapter) binding.recyclerView.getAdapter()).addRides(rides);
    }
}
