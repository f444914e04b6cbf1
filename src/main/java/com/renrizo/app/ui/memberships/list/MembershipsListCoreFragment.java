/*
 * Fragment that lists the user's networks. onCreateView inflates the layout, injects and attaches
 * the presenter, installs the adapter and shows or hides the join row from a boolean resource.
 * onStart registers the presenter and requests a refresh, and the results arrive through
 * showMemberships. A row click goes from the adapter to onItemClick, then to the presenter, then
 * to openMembershipDetails, which swaps in the details fragment with shared views. The join row
 * goes through refreshLocation and the presenter to openSignUp; the presenter stays attached from
 * onCreateView until onDestroyView.
 */
package com.renrizo.app.ui.memberships.list;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.ui.memberships.MembershipsActivity;
import com.renrizo.app.ui.memberships.details.info.MembershipsDetailsFragment;
import com.renrizo.app.ui.profile.ProfileBaseFragment;
import com.renrizo.app.ui.signup.SignUpActivity;

import databinding.MembershipsListBinding;

import decoration.ListDividerDecoration;

import java.util.LinkedHashMap;
import java.util.List;

import app.network4.Network;

import app.screens.MembershipsScreens;

import app.util.ScreenTracker;

/**
 * List of the networks
 */
public abstract class MembershipsListCoreFragment extends ProfileBaseFragment implements MembershipsListView {

    private MembershipsListBinding binding;

    /**
     * Package-private so MembershipsListInjector can set it; it is filled by the inject call and
     * must be set before attachView runs.
     */
    MembershipsListPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = MembershipsListBinding.inflate(LayoutInflater.from(getContext()), container, false);

        binding.joinOtherNetworksLayout.setOnClickListener(this::onJoinButtonClick);
        ScreenTracker.track(MembershipsScreens.list);

        initPresenter();
        setupRecyclerView();
        setJoinNetworkVisibility();

        return binding.getRoot();
    }

    private void initPresenter() {
        // The cast selects the injection method for MembershipsListFragment; any other subclass
        // would fail here with ClassCastException.
        App.getAppComponent().inject((MembershipsListFragment) this);
        presenter.attachView(this);
    }

    private void setJoinNetworkVisibility() {
        boolean isAvailable = getResources().getBoolean(R.bool.is_join_other_network_available);
        binding.joinOtherNetworksLayout.setVisibility(isAvailable ? View.VISIBLE : View.GONE);
    }

    private void onJoinButtonClick(View view) {
        refreshLocation();
    }

    private void setupRecyclerView() {
        ListDividerDecoration dividerItemDecoration = new ListDividerDecoration(binding.membershipsRecyclerView.getContext(), 1);
        MembershipsListAdapter adapter = new MembershipsListAdapter(this);

        binding.membershipsRecyclerView.setAdapter(adapter);
        binding.membershipsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.membershipsRecyclerView.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void onItemClick(Network network, MembershipsListAdapter.ItemViewHolder itemViewHolder) {
        presenter.onItemClicked(network, itemViewHolder);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void openSignUp(Location location) {
        Intent intent = new Intent(getActivity(), SignUpActivity.class);
        intent.putExtra("SignUpType", 2);
        // The location extra is added only when one is known; sign-up is opened either way.
        if (location != null) {
            intent.putExtra("CurrentLocation", location);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // Request code 300 is the one onActivityResult checks for the sign-up result.
        startActivityForResult(intent, 300);
        getActivity().overridePendingTransition(R.anim.activity_slide_in_from_bottom,0);
    }

    @Override
    public void openMembershipDetails(int networkId, MembershipsListAdapter.ItemViewHolder itemViewHolder) {
        MembershipsDetailsFragment membershipsDetailsFragment = new MembershipsDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("NetworkId", networkId);
        membershipsDetailsFragment.setArguments(bundle);

        // Keys are the transition-name prefixes the adapter gives these three row views;
        // LinkedHashMap keeps them in insertion order for replaceFragmentWithTransitions.
        LinkedHashMap<String, View> transmissionNames = new LinkedHashMap<>();
        transmissionNames.put("MembershipsDetailsPaymentPlanLabelTransaction_", itemViewHolder.binding.networkText);
        transmissionNames.put("MembershipsDetailsPaymentPlanNameTransaction_", itemViewHolder.binding.paymentPlanText);
        transmissionNames.put("MembershipsDetailsPaymentPlanArrowTransaction_", itemViewHolder.binding.arrowImageView);
        replaceFragmentWithTransitions(membershipsDetailsFragment, transmissionNames);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter registers on the event bus before requestRefresh posts GetNetworks, so the
        // networks result can reach its subscribers.
        presenter.onStart();
        presenter.requestRefresh();
    }

    @Override
    public void onStop() {
        // Unregisters the presenter from the event bus before the fragment stops, so no list
        // updates arrive while it is stopped.
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void onSelectionChanged(int position) {
        if (position == 1) {
            presenter.requestRefresh();
        }
    }

    void refreshLocation() {
        // Without a host activity there is no location to read; the cast assumes the host is
        // MembershipsActivity.
        if (getActivity() == null) return;
        Location location = ((MembershipsActivity) getActivity()).getLocationExtra();
        // The presenter passes the location straight back to openSignUp, so this opens sign-up
        // with the activity's location.
        presenter.fetchByLocation(location);
    }

    @Override
    public void showMemberships(List<Network> memberships) {
        // The instanceof test also covers a missing adapter, in which case the networks are
        // ignored.
        if (binding.membershipsRecyclerView.getAdapter() instanceof MembershipsListAdapter) {
            ((MembershipsListAdapter) binding.membershipsRecyclerView.getAdapter()).setItems(memberships);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (getActivity() == null) return;
        // When the sign-up started with request 300 returns 301, the host activity is finished
        // with result 503.
        if (requestCode == 300 && resultCode == 301) {
            getActivity().setResult(503);
            getActivity().finish();
        }
    }
}
