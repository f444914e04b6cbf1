/*
 * Support screen that lists the networks passed in its arguments and routes taps to a
 * HelpPresenter, which calls back through the HelpView methods to push fragments or start
 * activities. newInstance packs the networks and location into the argument bundle. onCreateView
 * inflates the layout, injects and attaches the presenter, then passes the networks through the
 * subclass's filterNetworks to presenter.showHelpItems. Each showItem call appends one
 * NetworkItemView whose tab callback reports its index back to the presenter. Fragments are pushed
 * only when the host is MainActivity.
 */
package com.renrizo.app.ui.support;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.ui.support.faq.SupportFaqFragment;
import com.renrizo.app.ui.support.help.HelpActivity;
import com.renrizo.app.ui.support.howitworks.SupportHowItWorksListFragment;
import com.renrizo.app.ui.support.view.NetworkSelectorView;
import com.renrizo.app.ui.support.view.NetworkItemView;
import com.renrizo.app.uilegal.details.LegalDetailsFragment;
import com.renrizo.app.uiwalkthrough.WalkthroughActivity;

import databinding.SupportFragmentBinding;

import help.HelpPresenter;
import help.HelpView;

import java.util.ArrayList;
import java.util.List;

import app.util.ScreenTracker;

import app.screens.SupportScreens;

import app.network4.Network;

public abstract class SupportCoreFragment extends Fragment implements HelpView {

    HelpPresenter presenter;

    private SupportFragmentBinding binding;

    /**
     * One listener is shared by every item view; it forwards the tapped index to
     * presenter.onItemClicked.
     */
    private NetworkSelectorView.TabSelectedListener networkCallback = index -> onTabSelected(index);

    public static SupportFragment newInstance(List<Network> networks, Location location) {
        final SupportFragment fragment = new SupportFragment();
        final Bundle args = new Bundle();
        // The cast requires the caller's list to be an ArrayList; any other List implementation
        // throws ClassCastException here.
        args.putParcelableArrayList("Networks", (ArrayList<Network>) networks);
        args.putParcelable("Location", location);
        fragment.setArguments(args);
        return fragment;
    }

    private void loadNetworks() {
        List<Network> networks = null;
        // Without arguments the presenter receives null rather than an empty list.
        if (getArguments() != null) {
            networks = filterNetworks(getArguments().getParcelableArrayList("Networks"));
        }
        presenter.showHelpItems(networks);
    }

    private void attachPresenter() {
        // The cast ties injection to SupportFragment; any other subclass throws
        // ClassCastException.
        App.getAppComponent().inject((SupportFragment) this);
        presenter.attachView(this);
    }

    /**
     * Hook for subclasses to narrow the network list before it reaches the presenter; it receives
     * null when the bundle lacks the Networks key.
     */
    protected abstract List<Network> filterNetworks(List<Network> networks);

    private void onTabSelected(int index) {
        presenter.onItemClicked(index);
    }

    private void onCloseClicked(View view) {
        presenter.onRetry();
    }

    private void onSupportClicked(View view) {
        presenter.applyHelpLayout();
    }

    private void onFaqClicked(View view) {
        presenter.showErrorState();
    }

    @Override public void showItem(Network network) {
        final NetworkSelectorView itemView = new NetworkItemView(requireActivity(), network);
        itemView.setCallback(networkCallback);
        // Each call appends its view below the previous ones in networksContainer.
        binding.networks.networksContainer.addView(itemView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SupportFragmentBinding.inflate(LayoutInflater.from(requireContext()), container, false);
        binding.howItWorksButton.setOnClickListener(this::onCloseClicked);
        binding.faqHelpButton.setOnClickListener(this::onSupportClicked);
        binding.gettingStartedButton.setOnClickListener(this::onFaqClicked);
        ScreenTracker.trackScreen(SupportScreens.support);
        // The binding exists before the presenter attaches. loadNetworks runs after
        // attachPresenter because it dereferences the injected presenter.
        attachPresenter();
        loadNetworks();
        return binding.getRoot();
    }

    @Override
    public void showSelection(final int networkId) {
        final Fragment fragment = new LegalDetailsFragment();
        final Bundle args = new Bundle();
        args.putInt("NetworkId", networkId);
        args.putInt("LegalType", 3);
        fragment.setArguments(args);

        showFragment(fragment);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void showNewHelpLayout() {
        final Intent intent = new Intent(requireActivity(), HelpActivity.class);
        if (getArguments() != null) {
            // The location is forwarded only when arguments exist; HelpActivity reads it back
            // under the same Location key.
            intent.putExtra("Location", (Location) getArguments().getParcelable("Location"));
        }
        startActivity(intent);
    }

    @Override
    public void showOldHelpLayout() {
        showFragment(new SupportFaqFragment());
    }

    @Override
    public void setEmptyVisible(final boolean visible) {
        // true shows the networks block, and false removes it from the layout with GONE.
        binding.networks.getRoot().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override public void showContent() {
        showFragment(new SupportHowItWorksListFragment());
    }

    @Override public void showError() {
        final Intent intent = new Intent(requireActivity(), WalkthroughActivity.class);
        intent.putExtra("WalkthroughIsOnStart", false);
        startActivity(intent);
        // overridePendingTransition must follow startActivity so the slide from the right replaces
        // the default animation.
        requireActivity().overridePendingTransition(R.anim.activity_slide_in_from_right, R.anim.activity_slide_out_to_left);
    }

    @Override
    public void setTitle(final int title) {
        binding.faqHelpButton.setLabel(title);
    }

    public void showFragment(final Fragment fragment) {
        final FragmentActivity activity = requireActivity();
        // Any other host drops the fragment without showing it.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).pushFragment(fragment);
        }
    }
}
