/*
 * Screen where the user enters an amount to add to a membership's funds. A TopUpPresenter,
 * injected through the app component, gets every text change for validation, the current text on
 * each start, and the typed string when Continue is tapped. It answers by setting the hint,
 * balance, currency, button state and keyboard, and calls topUp to open the payment fragment with
 * the network and amount. The presenter is attached in onCreateView and detached in onDestroyView.
 */
package com.renrizo.app.ui.memberships.addfunds.amount;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.ui.memberships.addfunds.payment.MembershipsAddFundsPaymentFragment;
import com.renrizo.app.ui.profile.ProfileBaseFragment;

import databinding.AddFundsAmountFragmentBinding;

import app.network4.Network;
import app.screens.MembershipsScreens;
import app.ui.ActivityUtils;
import app.util.ScreenTracker;

import androidx.core.content.ContextCompat;

import wallet.topup.TopUpPresenter;
import wallet.topup.TopUpView;

public class MembershipsAddFundsAmountFragment extends ProfileBaseFragment implements TopUpView {

	/**
	 * Package-private so the app component, through AmountFragmentInjector, can set it.
	 */
	TopUpPresenter presenter;

	private AddFundsAmountFragmentBinding binding;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		// attachToParent is false; the returned root is added by the fragment system.
		binding = AddFundsAmountFragmentBinding.inflate(LayoutInflater.from(getContext()), container, false);
		binding.paymentButton.setOnClickListener(this::onContinueClick);

		ScreenTracker.trackScreen(MembershipsScreens.addFundsAmount);

		// Must come before setUpViews, which calls presenter.setMembership.
		injectDependencies();
		setUpViews();

		return binding.getRoot();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		presenter.detachView();
	}

	private void injectDependencies() {
		App.getAppComponent().inject(this);
		presenter.attachView(this);
	}

	private void setUpViews() {
		binding.valueEditText.addTextChangedListener(amountWatcher);

		// Transition names are API 21+ and pair these views with the same-named ones on another
		// screen.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			binding.currentBalanceLabelTextView.setTransitionName("MembershipsAddFundsBalanceLabel");
			binding.currentBalanceValueTextView.setTransitionName("MembershipsAddFundsBalanceValue");
		}

		// Without arguments the presenter receives no membership.
		if (getArguments() != null) {
			Network membership = getArguments().getParcelable("Network");
			presenter.setMembership(membership);
		}
	}

	private void onContinueClick(View view) {
		submitAmount();
	}

	private void submitAmount() {
		String amount = binding.valueEditText.getText().toString();
		presenter.onSubmit(amount);
	}


	@Override
	public void clearAmount() {
		binding.valueEditText.requestFocus();
		ActivityUtils.showKeyboard(getActivity());
	}

	@Override
	public void dismissNotification() {
		ActivityUtils.hideKeyboard(getActivity());
	}

	@Override
	public void onStart() {
		super.onStart();

		// Resends the field's text on every start so the presenter's state matches it, for example
		// an empty string on first start.
		presenter.onAmountChanged(binding.valueEditText.getText().toString());
	}


	@Override
	public void showMinimumAmount(String amount) {
		// The minimum is shown as a hint, so the field itself stays empty.
		binding.valueEditText.setHint(amount);
	}

	@Override
	public void showBalance(String balance, int colorRes) {
		binding.currentBalanceValueTextView.setText(balance);
		// colorRes is a color resource id resolved here.
		binding.currentBalanceValueTextView.setTextColor(getResources().getColor(colorRes));
	}

	@Override
	public void showCurrency(String currency) {
		binding.currencyTextView.setText(currency);
	}

	@Override
	public void topUp(Network network, float amount) {
		MembershipsAddFundsPaymentFragment fragment = new MembershipsAddFundsPaymentFragment();
		Bundle args = new Bundle();
		args.putParcelable("Network", network);
		// The amount travels under "AddFundsAmount" beside the network under "Network".
		args.putFloat("AddFundsAmount", amount);
		fragment.setArguments(args);

		replaceFragment(fragment);
	}

	@Override
	public void setAddEnabled(boolean enabled) {
		// Disabled swaps the drawable for a flat color, and enabling restores btn_default; both
		// enabled and clickable follow the flag.
		Button button = binding.paymentButton;

		if (enabled) {
			button.setBackgroundResource(R.drawable.btn_default);
		} else {
			button.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.btn_disabled));
		}

		binding.paymentButton.setEnabled(enabled);
		binding.paymentButton.setClickable(enabled);
	}


	/**
	 * Field initializer runs at construction, so the watcher exists before setUpViews registers
	 * it.
	 */
	private TextWatcher amountWatcher = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable s) {
			presenter.validateAmount(s.toString());
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {}
	};
}
