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

import plans.PaymentPlan;

import app.screens.MembershipsScreens;

import signup.flow.SignUpNavigator;

import app.util.ScreenTracker;

/**
 * Status variant of the membership details. It shares the details layout but uses a different
 * presenter and adapter, and it also takes results over EventBus.
 */
public class MembershipsStatusFragment extends ProfileBaseFragment
        implements MembershipView, MembershipActions, SignUpNavigator.Callback {

    private MembershipDetailsStatusBinding binding;
    SignUpNavigator networkPresenter;
    MembershipPresenter presenter;

    private void initPresenter() {
        // Injection must come first; presenter and networkPresenter are null until it runs.
        App.getAppComponent().inject(this);
        presenter.attachView(this);
        networkPresenter.attach(this, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = MembershipDetailsStatusBinding.inflate(LayoutInflater.from(G7()), container, false);

        ScreenTracker.trackScreen(MembershipsScreens.status);
        initPresenter();
        initRecyclerView();
        // Runs after initPresenter, so any event delivered to onMessageEvent finds the presenter
        // already attached.
        EventBus.c().m(this);

        return binding.getRoot();
    }

    @Override
    public void J8() {
        super.J8();
        EventBus.c().o(this);
        presenter.detachView();
        networkPresenter.detach();
    }

    private void initRecyclerView() {
        ListDividerDecoration itemDecoration =
                new ListDividerDecoration(binding.detailsRecyclerView.getContext(),
                        DividerItemDecoration.VERTICAL);

        // showNetworkDetails casts the adapter back to MembershipItemsBuilder, so the two must
        // stay in step.
        MembershipItemsBuilder adapter = new MembershipItemsBuilder(this);
        binding.detailsRecyclerView.setAdapter(adapter);
        binding.detailsRecyclerView.setLayoutManager(new LinearLayoutManager(z7()));
        binding.detailsRecyclerView.h(itemDecoration);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (E7() == null) return;

        // onViewCreated runs after onCreateView returns, so the presenter is attached by now. A
        // missing id is passed on as -1.
        int networkId = E7().getInt("NetworkId", -1);
        presenter.loadPage(networkId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (z7() != null) {
            // Same rule as the details screen: only 300/301 ends the host, with 502.
            if (requestCode == 300 && resultCode == 301) {
                z7().setResult(502);
                z7().finish();
            }
        }
    }

    @Override
    public void showNetworkDetails(Network network, PaymentPlan plan,
                                   NetworkSubscription subscription) {
        // When z7() returns null the details are dropped.
        if (z7() != null) {
            MembershipItemsBuilder adapter = (MembershipItemsBuilder) binding.detailsRecyclerView.getAdapter();
            adapter.setup(z7(), network, plan, subscription);
        }
    }

    @Override
    public void onResubscribe(Network network) {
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
    public void showNetwork(Network network) {
        networkPresenter.openWithNetwork(network);
    }

    @Override
    public void showRentalUpdated(int subscriptionId, PaymentPlan paymentPlan) {
        networkPresenter.showUnsubscribeDialog(subscriptionId, paymentPlan);
    }

    @Override
    public void showNetworkJoined(int networkId) {
        networkPresenter.openWithNetworkId(networkId);
    }

    @Override
    public void showPage(int networkId) {
        // The network is requested through EventBus, not through the presenter.
        EventBus.c().i(new GetNetwork(networkId));
    }

    @Override
    public void onBalanceClicked(Network network) {
        presenter.onSubscribe(network);
    }

    @Override
    public void onUnsubscribe(Network network, PaymentPlan paymentPlan) {
        presenter.onSubscriptionChanged(network, paymentPlan);
    }

    @Override
    public void showAddedMembership(Network network) {
        Bundle b = new Bundle();
        b.putParcelable("Network", network);
        MembershipsRatesFragment f = new MembershipsRatesFragment();
        f.M9(b);
        replaceFragment(f);
    }

    @Override
    public void showUpdated() {
        EventBus.c().i(new ProfileRequestEvent());
    }

    @Override
    public void reactivate(Network network) {
        presenter.onMembershipClicked(network);
    }

    @Override
    public void finishWithRemovedResult() {
        // 501 marks removal, as distinct from the 502 exit in onActivityResult.
        z7().setResult(501);
        z7().finish();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the presenter can update the view
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultNetwork result) {
        presenter.onMembershipSelected(result.getNetwork());
    }

    @Override
    public void showFilteredResults(int networkId, int subscriptionId,
                                    HashMap<String, String> filters) {
        networkPresenter.openWithPlan(networkId, subscriptionId, filters);
    }

}
