/*
 * Displays the rates list for one network. The network comes from the fragment arguments under the
 * key "Network", and an injected RatesPresenter works on it and calls back through showItems,
 * which hands the items to the list's RatesAdapter. onCreateView wires things in a fixed order:
 * inject and attach the view, install the adapter, then present. onStart asks the presenter for
 * the title, and onDestroyView detaches the view again.
 */
package com.renrizo.app.ui.memberships.rates;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrizo.app.app.App;
import com.renrizo.app.ui.profile.ProfileBaseFragment;

import databinding.MembershipsRatesFragmentBinding;

import app.network4.Network;
import app.rates.RateItem;
import app.rates.RatesAdapter;
import app.rates.RatesPresenter;
import app.rates.RatesView;
import app.screens.MembershipsScreens;
import app.util.ScreenTracker;

import java.util.List;

public class MembershipsRatesFragment extends ProfileBaseFragment implements RatesView {

	private MembershipsRatesFragmentBinding binding;

	RatesPresenter presenter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		binding = MembershipsRatesFragmentBinding.inflate(LayoutInflater.from(getContext()), container, false);
		ScreenTracker.trackScreen(MembershipsScreens.rates);

		// Injection and attachView must come before loadNetworkFromArguments, since present uses
		// the presenter, and the adapter must be in place before any showItems call arrives.
		injectDependencies();
		setupRecyclerView();
		loadNetworkFromArguments();

		return binding.getRoot();
	}

	private void loadNetworkFromArguments() {
		// Without arguments nothing is presented and the list stays empty.
		if (getArguments() != null) {
			Network network = getArguments().getParcelable("Network");
			presenter.present(network);
		}
	}

	private void injectDependencies() {
		App.getAppComponent().inject(this);
		presenter.attachView(this);
	}

	private void setupRecyclerView() {
		RatesAdapter adapter = new RatesAdapter();
		binding.ratesList.setAdapter(adapter);
		binding.ratesList.setLayoutManager(new LinearLayoutManager(getActivity()));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		presenter.detachView();
	}

	@Override
	public void onStart() {
		super.onStart();
		presenter.showTitle();
	}

	@Override
	public void showItems(List<RateItem> items) {
		if (binding.ratesList.getAdapter() instanceof RatesAdapter) {
			((RatesAdapter) binding.ratesList.getAdapter()).setItems(items);
		}
	}
}
