/*
 * Shows one network membership's details in a RecyclerView and routes each list action through
 * MembershipsPresenter. The presenter's view callbacks then navigate: they replace this fragment
 * with card-entry, add-funds, promo-code or status screens, or hand off to SignUpNavigator for
 * joining, plan and unsubscribe flows. The list adapter, MembershipsItemsPresenter, gets this
 * fragment as its callbacks and is filled by showNetworkDetails. Both presenters are attached in
 * onCreateView and detached in onDestroyView, and presenter start and stop follow the fragment's
 * onStart and onStop. Each onStart reselects the network from the "NetworkId" argument.
 */
package com.renrizo.app.ui.memberships.details.info;

import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.ui.memberships.MembershipsActivity;
import com.renrizo.app.ui.memberships.addfunds.amount.MembershipsAddFundsAmountFragment;
import com.renrizo.app.ui.memberships.details.status.MembershipsStatusFragment;
import com.renrizo.app.ui.memberships.promocode.MembershipsAddPromoCodeFragment;
import com.renrizo.app.ui.payment.addcard.number.PaymentAddCardNumberFragment;
import com.renrizo.app.ui.profile.ProfileBaseFragment;

import databinding.MembershipDetailsStatusBinding;

import decoration.ListDividerDecoration;

import java.util.LinkedHashMap;

import app.list.ItemListAdapter;

import app.memberships.MembershipsCallbacks;
import app.memberships.MembershipsItemsPresenter;
import app.memberships.MembershipsPresenter;
import app.memberships.MembershipsView;

import app.network4.Network;
import app.network4.NetworkSubscription;

import app.payment.PaymentPlan;

import app.screens.MembershipsScreens;

import signup.flow.SignUpNavigator;

import app.util.CurrencyFormatter;
import app.util.DialogUtils;
import app.util.ScreenTracker;

public class MembershipsDetailsFragment extends ProfileBaseFragment
        implements MembershipsView, MembershipsCallbacks, SignUpNavigator.Callback {

    private MembershipDetailsStatusBinding binding;
    SignUpNavigator networkPresenter;
    MembershipsPresenter presenter;
    /**
     * Handed to the list adapter's constructor in initRecyclerView, so it must be injected before
     * that method runs.
     */
    CurrencyFormatter adapterFactory;

    private void initPresenter() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
        networkPresenter.attach(this, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = MembershipDetailsStatusBinding.inflate(LayoutInflater.from(getContext()), container, false);

        ScreenTracker.trackScreen(MembershipsScreens.details);
        // initPresenter must run first because its inject call sets adapterFactory, which
        // initRecyclerView passes to the adapter.
        initPresenter();
        initRecyclerView();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
        // Detaches both presenters, matching the two attach calls in initPresenter, so neither
        // calls back after the view is gone.
        networkPresenter.detach();
    }

    private void initRecyclerView() {
        ListDividerDecoration itemDecoration =
                new ListDividerDecoration(binding.detailsRecyclerView.getContext(),
                        DividerItemDecoration.VERTICAL);

        MembershipsItemsPresenter adapter = new MembershipsItemsPresenter(this, adapterFactory);
        binding.detailsRecyclerView.setAdapter(adapter);
        binding.detailsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.detailsRecyclerView.addItemDecoration(itemDecoration);
    }


    @Override
    public void onStart() {
        super.onStart();
        // presenter.onStart runs even when there are no arguments; only the network selection is
        // skipped then.
        presenter.onStart();

        if (getArguments() == null) return;

        // A missing key gives -1, which is passed to the presenter unchanged.
        int networkId = getArguments().getInt("NetworkId", -1);
        presenter.selectNetwork(networkId);
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void showErrorMessage(int networkId) {
        Bundle b = new Bundle();
        b.putInt("NetworkId", networkId);
        // The card-entry screen is built by newInstance with the value 2 and a bundle carrying the
        // network id.
        replaceFragment(PaymentAddCardNumberFragment.newInstance(2, b));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (getActivity() != null) {
            // Only request 300 answered with result 301 closes the host activity, with result 502;
            // every other result goes only to super.
            if (requestCode == 300 && resultCode == 301) {
                getActivity().setResult(502);
                getActivity().finish();
            }
        }
    }

    @Override
    public void showNetworkDetails(Network network, PaymentPlan plan,
                                   NetworkSubscription subscription) {
        // When getActivity() returns null the details are dropped, not queued.
        if (getActivity() != null) {
            // The cast holds because initRecyclerView always installs a MembershipsItemsPresenter
            // on this RecyclerView.
            MembershipsItemsPresenter adapter = (MembershipsItemsPresenter) binding.detailsRecyclerView.getAdapter();
            adapter.setup(getActivity(),
                    network, plan, subscription);
        }
    }

    private void onRemoveCardConfirmed(int networkId, DialogInterface dialog, int id) {
        presenter.removePaymentMethod(networkId);
    }

    @Override
    public void onRemoveCard(int networkId) {
        // Tapping remove does not remove anything by itself; within this fragment,
        // removePaymentMethod is reached only through the confirm dialog that showAlert opens.
        presenter.onStatusRequested(networkId);
    }

    @Override
    public void showAlert(final int networkId) {
        // The positive button passes the captured networkId to onRemoveCardConfirmed; cancelling
        // calls nothing here.
        DialogUtils.showConfirmDialog(getContext(), R.string.are_you_sure_you_want_to_remove_your_payment_method, R.string.yes, R.string.cancel,
                (dialog, id) -> onRemoveCardConfirmed(networkId, dialog, id));
    }

    @Override
    public void showNetworkRemoved(int networkId) {
        Bundle b = new Bundle();
        // The network id is handed to the promo-code screen under the "SubscriptionId" key.
        b.putInt("SubscriptionId", networkId);
        MembershipsAddPromoCodeFragment f = new MembershipsAddPromoCodeFragment();
        f.setArguments(b);
        replaceFragment(f);
    }

    @Override
    public void showMessage(int titleResId) {
        // The title resource id is applied through setStatusColor rather than shown as text.
        setStatusColor(titleResId);
    }

    @Override
    public void onResubscribe(Network network) {
        presenter.onNetworkRemoveRequested(network);
    }

    @Override
    public void onPaymentMethodSelected(ItemListAdapter.InfoViewHolder anchor, Network network) {
        openAddFunds(anchor, network);
    }

    private void openAddFunds(ItemListAdapter.InfoViewHolder anchor, Network network) {
        MembershipsAddFundsAmountFragment f = new MembershipsAddFundsAmountFragment();
        // Keys are transition names paired with the tapped row's label and value views, and the
        // LinkedHashMap keeps the label first when the map is iterated.
        LinkedHashMap<String, View> animViews = new LinkedHashMap<String, View>();
        Bundle b = new Bundle();
        b.putParcelable("Network", network);
        f.setArguments(b);
        animViews.put("MembershipsAddFundsBalanceLabel", anchor.binding.labelTextView);
        animViews.put("MembershipsAddFundsBalanceValue", anchor.binding.valueTextView);
        replaceFragmentWithTransitions(f, animViews);
    }

    @Override
    public void onAddPromoCode(NetworkSubscription subscription) {
        presenter.onMembershipRemoved(subscription);
    }

    @Override
    public void onReactivate(Network network) {
        presenter.onNetworkDetailsRequested(network);
    }

    @Override
    public void onMembershipClicked() {
        if (getArguments() == null) return;

        // As in onStart, a missing key yields -1.
        int networkId = getArguments().getInt("NetworkId", -1);
        presenter.onErrorMessage(networkId);
    }

    @Override
    public void onBalanceClicked(Network network) {
        presenter.onNetworkUnsubscribed(network);
    }

    @Override
    public void onUnsubscribe(Network network, PaymentPlan paymentPlan) {
        presenter.onRentalUnsubscribeRequested(network, paymentPlan);
    }

    @Override
    public void onJoinOtherNetwork() {
        // A location is read only when the host is a MembershipsActivity; under any other host the
        // tap does nothing.
        if (getActivity() instanceof MembershipsActivity) {
            Location location = ((MembershipsActivity) getActivity()).getLocationExtra();
            presenter.onLocationChanged(location);
        }
    }

    @Override
    public void showNetwork(Network network) {
        networkPresenter.openWithNetwork(network);
    }

    @Override
    public void showLocation(Location location) {
        networkPresenter.openWithLocation(location);
    }

    @Override
    public void showNetworkJoined(int networkId) {
        networkPresenter.openWithNetworkId(networkId);
    }

    @Override
    public void showRentalUpdated(int networkId, PaymentPlan paymentPlan) {
        networkPresenter.showUnsubscribeDialog(networkId, paymentPlan);
    }

    @Override
    public void showUnsubscribed(int networkId) {
        Bundle b = new Bundle();
        b.putInt("NetworkId", networkId);
        MembershipsStatusFragment f = new MembershipsStatusFragment();
        f.setArguments(b);
        replaceFragment(f);
    }

    @Override
    public void onUnsubscribed() {
        // Closes the host with result 501, distinct from the 502 set in onActivityResult, so the
        // caller can tell the two endings apart.
        getActivity().setResult(501);
        getActivity().finish();
    }

}
