/*
 * Shows a list of nearby stations handed over in the fragment arguments and routes a tapped item
 * back to the main map. onCreateView fixes the order of setup. First the dependencies are injected
 * and the presenter attached, then the adapter is built from the injected session and formatter,
 * and only then are the arguments passed to the presenter. The presenter answers through the
 * NearMeView methods. Selections go from the adapter through openItem to the presenter.
 * showBatteryItem and showBikeItem hand a vehicle or hub to the presenter of the MainMapFragment
 * found in the parent fragment manager.
 */
package com.renrizo.app.ui.nearme;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.data.local.SessionRepository;
import app.mobility.model.Hub;
import app.mobility.model.Station;
import app.mobility.model.Vehicle;
import app.nearme.NearMeAdapter;
import app.nearme.NearMePresenter;
import app.nearme.NearMeView;
import app.screens.NearMeScreen;
import app.util.DistanceFormatter;
import app.util.ScreenTracker;

import com.renrizo.app.app.App;
import com.renrizo.app.ui.mainmap.map.MainMapFragment;

import databinding.NearMeBinding;

import java.util.ArrayList;
import java.util.List;

public class NearMeFragment extends Fragment implements NearMeView {

    /**
     * Package-private so NearMeFragmentSetters can assign them; none is read before
     * injectDependencies runs in onCreateView.
     */
    NearMePresenter presenter;
    SessionRepository provider;
    DistanceFormatter helper;

    private NearMeBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = NearMeBinding.inflate(LayoutInflater.from(getContext()), container, false);

        ScreenTracker.trackScreen(NearMeScreen.nearMe);

        // Must run before setupList, which reads provider and helper, and before loadArguments,
        // which calls the presenter.
        injectDependencies();

        setupList();

        // Comes after setupList because a reply from the presenter lands in showNearbyItems, which
        // casts the list's adapter.
        loadArguments();

        return binding.getRoot();
    }

    private void loadArguments() {
        // Without arguments nothing is passed to the presenter; a missing key gives null for the
        // list or the location.
        if (getArguments() != null) {
            ArrayList<Station> nearbyItems = getArguments().getParcelableArrayList("VehiclesHubs");
            Location location = getArguments().getParcelable("Location");
            presenter.setNearbyItems(nearbyItems, location);
        }
    }

    private void injectDependencies() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    private void setupList() {
        NearMeAdapter adapter = new NearMeAdapter(this, provider.getLoggedUser(), helper);
        binding.hubsBikesList.setAdapter(adapter);
        binding.hubsBikesList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in onCreateView, so the presenter holds no view once this one is
        // gone.
        presenter.detachView();
    }

    @Override
    public void showNearbyItems(List<Station> nearbyItems, Location currentLocation) {
        // Relies on setupList having set a NearMeAdapter; any other adapter would fail the cast.
        NearMeAdapter adapter = (NearMeAdapter) binding.hubsBikesList.getAdapter();
        adapter.updateData(nearbyItems, currentLocation);
    }

    @Override
    public void showBatteryItem(Vehicle item) {
        try {
            // MainMapFragment is looked up with its class name as the tag. If it is absent, f is
            // null and the instanceof check skips the selection. Exceptions, such as the one
            // getParentFragmentManager throws when the fragment is not attached, are only printed.
            Fragment f = getParentFragmentManager().findFragmentByTag(MainMapFragment.class.getName());
            if (f instanceof MainMapFragment) {
                MainMapFragment mainMapFragment = (MainMapFragment) f;
                mainMapFragment.getMapPresenter().selectVehicle(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showBikeItem(Hub item) {
        try {
            Fragment f = getParentFragmentManager().findFragmentByTag(MainMapFragment.class.getName());
            if (f instanceof MainMapFragment) {
                MainMapFragment mainMapFragment = (MainMapFragment) f;
                mainMapFragment.getMapPresenter().selectHub(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismissLoading() {
        getActivity().onBackPressed();
    }

    @Override
    public void openItem(Station item) {
        presenter.onItemSelected(item);
    }

    @Override
    public void setListVisible(boolean visible) {
        // The list and the placeholder are shown one at a time, never together.
        if (visible) {
            binding.hubsBikesList.setVisibility(View.VISIBLE);
            binding.placeholderLayout.setVisibility(View.GONE);
        } else {
            binding.hubsBikesList.setVisibility(View.GONE);
            binding.placeholderLayout.setVisibility(View.VISIBLE);
        }
    }
}
