/*
 * Shows a membership's status list and routes each list action through MembershipPresenter. The
 * presenter's callbacks navigate through SignUpNavigator, open the rates screen, or post EventBus
 * events. The page loads in onViewCreated from the "NetworkId" argument. showPage posts a
 * GetNetwork request on the default EventBus, and the ResultNetwork that comes back on the main
 * thread goes to presenter.onMembershipSelected. EventBus registration, presenter attachment and
 * the list adapter are set up in onCreateView and undone in onDestroyView, so events are handled
 * only while the view exists.
 */
package com.renrizo.app.ui.memberships.details.status;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrizo.app.app.App;
import com.renrizo.app.ui.memberships.rates.MembershipsRatesFragment;
import com.renrizo.app.ui.profile.ProfileBaseFragment;

import databinding.MembershipDetailsStatusBinding;

import decoration.ListDividerDecoration;

import app.network2.GetNetwork;
import app.network2.ProfileRequestEvent;
import app.network2.ResultNetwork;

import java.util.HashMap;

import app.memberships2.MembershipActions;
import app.memberships2.MembershipItemsBuilder;
import app.memberships2.MembershipPresenter;
import app.memberships2.MembershipView;

import app.network4.Network;
import app.network4.NetworkSubscription;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.payment.PaymentPlan;

import app.screens.MembershipsScreens;

import signup.flow.SignUpNavigator;

import app.util.ScreenTracker;

public class MembershipsStatusFragment extends ProfileBaseFragment
        implements MembershipView, MembershipActions, SignUpNavigator.Callback {

    private MembershipDetailsStatusBinding binding;
    SignUpNavigator networkPresenter;
    MembershipPresenter presenter;

    private void initPresenter() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
        networkPresenter.attach(this, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = MembershipDetailsStatusBinding.inflate(LayoutInflater.from(getContext()), container, false);

        ScreenTracker.trackScreen(MembershipsScreens.status);
        initPresenter();
        initRecyclerView();
        // Registering after initPresenter means a ResultNetwork delivered to onMessageEvent finds
        // the presenter injected and attached; EventBus requires the @Subscribe method
        // onMessageEvent, or register throws.
        EventBus.getDefault().register(this);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView; EventBus throws if the same object
        // registers twice, so these two calls must stay in matching lifecycle callbacks.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        networkPresenter.detach();
    }

    private void initRecyclerView() {
        ListDividerDecoration itemDecoration =
                new ListDividerDecoration(binding.detailsRecyclerView.getContext(),
                        DividerItemDecoration.VERTICAL);

        MembershipItemsBuilder adapter = new MembershipItemsBuilder(this);
        binding.detailsRecyclerView.setAdapter(adapter);
        binding.detailsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.detailsRecyclerView.addItemDecoration(itemDecoration);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Without arguments no page is loaded, and a missing key passes -1 to loadPage.
        if (getArguments() == null) return;

        int networkId = getArguments().getInt("NetworkId", -1);
        presenter.loadPage(networkId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (getActivity() != null) {
            // Only request 300 answered with result 301 closes the host with result 502; other
            // results go only to super.
            if (requestCode == 300 && resultCode == 301) {
                getActivity().setResult(502);
                getActivity().finish();
            }
        }
    }

    @Override
    public void showMembershipSummary(Network network, PaymentPlan plan,
                                   NetworkSubscription subscription) {
        // When getActivity() returns null the details are dropped.
        if (getActivity() != null) {
            // The cast holds because initRecyclerView installs a MembershipItemsBuilder on this
            // RecyclerView.
            MembershipItemsBuilder adapter = (MembershipItemsBuilder) binding.detailsRecyclerView.getAdapter();
            adapter.setup(getActivity(), network, plan, subscription);
        }
    }

    @Override
    public void resubscribe(Network network) {
        presenter.onNetworkSelected(network);
    }

    @Override
    public void setAutoRenewal(boolean enabled, Network network) {
        presenter.loadInvoices(enabled, network);
    }

    @Override
    public void openChangePlan(Network subscription, int networkId, HashMap<String, String> planId) {
        presenter.updateFilters(subscription, networkId, planId);
    }

    @Override
    public void showMembershipDetails(Network network) {
        networkPresenter.openWithNetwork(network);
    }

    @Override
    public void setSubscription(int subscriptionId, PaymentPlan paymentPlan) {
        networkPresenter.showUnsubscribeDialog(subscriptionId, paymentPlan);
    }

    @Override
    public void showNetwork(int networkId) {
        networkPresenter.openWithNetworkId(networkId);
    }

    @Override
    public void showPage(int networkId) {
        // The reply does not come back here; it arrives as a ResultNetwork event in
        // onMessageEvent.
        EventBus.getDefault().post(new GetNetwork(networkId));
    }

    @Override
    public void openRates(Network network) {
        presenter.onSubscribe(network);
    }

    @Override
    public void unsubscribe(Network network, PaymentPlan paymentPlan) {
        presenter.onSubscriptionChanged(network, paymentPlan);
    }

    @Override
    public void showAddedMembership(Network network) {
        Bundle b = new Bundle();
        // The rates screen receives the Network as a parcelable under the "Network" key.
        b.putParcelable("Network", network);
        MembershipsRatesFragment f = new MembershipsRatesFragment();
        f.setArguments(b);
        replaceFragment(f);
    }

    @Override
    public void showUpdated() {
        // Posts an empty ProfileRequestEvent on the default bus; any subscriber for that type
        // receives it.
        EventBus.getDefault().post(new ProfileRequestEvent());
    }

    @Override
    public void reactivate(Network network) {
        presenter.onMembershipClicked(network);
    }

    @Override
    public void onUnsubscribed() {
        // Closes the host with result 501, unlike the 502 used in onActivityResult.
        getActivity().setResult(501);
        getActivity().finish();
    }

    /**
     * MAIN mode delivers the event on the main thread whatever thread posted it, so the presenter
     * is always called on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultNetwork result) {
        presenter.onMembershipSelected(result.getNetwork());
    }

    @Override
    public void showFilteredResults(int networkId, int subscriptionId,
                                    HashMap<String, String> filters) {
        // The filter map is handed to the navigator along with the network and subscription ids.
        networkPresenter.openWithPlan(networkId, subscriptionId, filters);
    }

}
