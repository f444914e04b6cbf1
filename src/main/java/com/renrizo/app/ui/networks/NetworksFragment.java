/*
 * Lists networks with a search box, a top notification and a location-aware adapter, and sends a
 * chosen network to the main map. The presenter delivers the full list to the search view through
 * showStations. The search view returns matches through searchCallback, and setSearchResults puts
 * them in the adapter. After the first layout pass, the search view's height goes to the presenter
 * and a refresh starts, while showErrorCode turns a height into top padding on the list. The
 * notification and the presenter's event bus are registered in onStart and released in reverse
 * order in onStop.
 */
package com.renrizo.app.ui.networks;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network4.Network;
import app.screens.NetworksScreen;
import app.stations.StationListAdapter;
import app.stations.StationListPresenter;
import app.stations.StationListView;
import app.util.ScreenTracker;

import com.renrizo.app.app.App;
import com.renrizo.app.ui.mainmap.map.MainMapFragment;
import com.renrizo.app.uitopnotification.TopNotification;

import databinding.NetworksFragmentBinding;

import java.util.ArrayList;
import java.util.List;

import searchcondition.SearchCondition;

import notification.NotificationParams;

import search.SearchResultsView;

public class NetworksFragment extends Fragment implements StationListView,
        TopNotification.Callback, ViewTreeObserver.OnGlobalLayoutListener {

    StationListPresenter presenter;

    private NetworksFragmentBinding binding;

    private SearchResultsView searchCallback;

    private RecyclerView.OnScrollListener scrollListener;

    /**
     * Both listeners are built here so they exist before onCreateView hands them to views; the
     * scroll listener reads presenter only when fired, after injection.
     */
    public NetworksFragment() {
        searchCallback = (stations) -> setSearchResults(stations);

        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only the change into the dragging state counts, so one drag calls startLoading
                // once rather than on every scrolled frame.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    presenter.startLoading();
                }
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = NetworksFragmentBinding.inflate(LayoutInflater.from(getContext()), container, false);

        ScreenTracker.trackScreen(NetworksScreen.networks);

        injectDependencies();

        setupList();
        binding.searchView.setCallback(searchCallback);
        binding.searchView.setSearchCondition(new SearchCondition());

        binding.topNotification.setCallback(this);
        // Waits for the first layout so the search view has a measured height when onGlobalLayout
        // runs.
        binding.listContainer.getViewTreeObserver().addOnGlobalLayoutListener(this);

        return binding.getRoot();
    }

    private void injectDependencies() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    private void setupList() {
        // Stays null without arguments or without the "Location" key, and the adapter receives
        // that null.
        Location location = null;
        if (getArguments() != null) {
            location = getArguments().getParcelable("Location");
        }

        StationListAdapter adapter = new StationListAdapter(this);
        adapter.setLocation(location);
        binding.networksRecyclerView.setAdapter(adapter);
        binding.networksRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.networksRecyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void showDetails(Network network) {
        try {
            // Looked up by class-name tag; a missing map fragment or a caught exception skips the
            // focus, but the back press below still runs.
            Fragment f = getParentFragmentManager().findFragmentByTag(MainMapFragment.class.getName());
            if (f instanceof MainMapFragment) {
                MainMapFragment mainMapFragment = (MainMapFragment) f;
                mainMapFragment.getMapPresenter().focusNetwork(network);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        getActivity().onBackPressed();

    }

    @Override
    public void showStations(List<Network> stations) {
        binding.searchView.setItems(stations);
    }

    private void setSearchResults(List<?> stations) {
        StationListAdapter adapter = (StationListAdapter) binding.networksRecyclerView.getAdapter();
        // The cast assumes the search view hands back an ArrayList of Network.
        adapter.setStations((ArrayList<Network>) stations);
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.topNotification.register();
        presenter.registerEventBus();
    }

    @Override
    public void showNotice(NotificationParams notificationParams) {
        binding.topNotification.show(notificationParams);
    }

    @Override
    public void onStop() {
        presenter.unregisterEventBus();
        // Reverse of onStart: the presenter's event bus is released first, then the notification.
        binding.topNotification.unregister();
        super.onStop();
    }

    @Override
    public void hideLoading() {
        binding.topNotification.hide();
    }

    @Override
    public void showLoading() {
        ScreenTracker.hideKeyboard(getActivity());
    }

    @Override
    public void onStationClick(Network station) {
        presenter.openDetails(station);
    }

    @Override
    public void onDismissed() {
        // Refreshes only when the adapter's getItemCount() returns 0.
        if (binding.networksRecyclerView.getAdapter().getItemCount() == 0) {
            presenter.refresh();
        }
    }

    @Override
    public void showErrorCode(int heightError) {
        // Only the top padding changes; a value of 120 makes the first row start 120 px lower.
        binding.networksRecyclerView.setPadding(0, heightError, 0, 0);
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so the measurement and refresh run once, not on every later layout pass.
        binding.listContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        presenter.showError(binding.searchView.getHeight());
        presenter.refresh();
    }

    @Override
    public void onAction(int type, int position) {
        // Action types other than 1 are ignored.
        if (type == 1) {
            presenter.refresh();
        }
    }

    @Override
    public void setListVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden container takes no layout space.
        binding.listContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
