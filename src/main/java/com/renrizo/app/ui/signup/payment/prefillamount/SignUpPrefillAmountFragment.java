/*
 * Lets the user pick a prefill amount from a three-column grid backed by a PriceListPresenter. On
 * every start the presenter's showSummary drives showTitle, showTripFee and showPriceOptions.
 * showPriceOptions builds a fresh adapter with the given network, options and chosen option. Taps
 * come back as onPriceSelected and go to onPriceClicked. The presenter then calls markSelected and
 * setConfirmEnabled, and the confirm path ends in dismiss, which calls onDismiss.
 */
package com.renrizo.app.ui.signup.payment.prefillamount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.ui.signup.base.SignUpFragment;

import databinding.PrefillAmountFragmentBinding;

import java.util.List;

import model.PrefillOption;

import app.pricing.PriceListAdapter;
import app.pricing.PriceListPresenter;
import app.pricing.PriceListView;

import app.network4.Network;

import prompt.Dismissable;

public class SignUpPrefillAmountFragment extends SignUpFragment implements PriceListView, Dismissable {

    private PrefillAmountFragmentBinding binding;

    /**
     * Package-private so SignUpPrefillAmountFragmentInjector can assign it before attachView.
     */
    PriceListPresenter presenter;

    /**
     * Injection must happen before attachView, which dereferences the field.
     */
    private void injectDependencies() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void showTitle(String title) {
        binding.paymentPlanNameTextView.setText(title);
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater,
                                          ViewGroup container,
                                          Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = PrefillAmountFragmentBinding.inflate(LayoutInflater.from(getContext()), container, false);
        // The binding already exists here, so view calls made during attachView reach real views.
        injectDependencies();
        binding.descriptionView.setCallback(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void showTripFee(String tripFee) {
        // The trip fee view is made visible whenever a fee is shown; nothing in this class hides
        // it again.
        binding.paymentPlanTripFeeTextView.setText(tripFee);
        binding.paymentPlanTripFeeTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The activity is passed to the presenter on every start, so the summary is rebuilt each
        // time.
        presenter.showSummary(getActivity());
    }

    @Override
    public void showPriceOptions(Network network, PrefillOption chosen, List<PrefillOption> options) {
        // Each call creates a new adapter and replaces the old one, so nothing carries over from
        // the earlier adapter.
        PriceListAdapter adapter = new PriceListAdapter(getActivity(), this);
        adapter.setPrices(network, options, chosen);
        binding.amountsRecyclerView.setAdapter(adapter);
        // Declares that changes in adapter content do not change the RecyclerView's own size.
        binding.amountsRecyclerView.setHasFixedSize(true);
        // Three columns, so for example seven options fill three rows with one item in the last.
        binding.amountsRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
    }

    @Override
    public void onPriceSelected(int position, PrefillOption option) {
        // Both the position and the option go to the presenter.
        presenter.onPriceClicked(position, option);
    }

    @Override
    public void markSelected(int position) {
        // Only scrolls the grid to the given position.
        binding.amountsRecyclerView.scrollToPosition(position);
    }

    @Override
    public void setConfirmEnabled(boolean enabled) {
        // GONE removes the description view from layout entirely when disabled, and its button
        // visibility follows the same flag.
        binding.descriptionView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        binding.descriptionView.getPresenter().setButtonVisible(enabled);
    }

    @Override
    public String getScreenName() {
        return "PrefillAmount";
    }

    @Override
    public void setupTitle() {
        setTitleRes(R.string.fill_your_account);
    }

    @Override
    public void onPageChanged(int page) {

    }

    @Override
    public void onAfterCreate() {

    }

    @Override
    public void onBackPressed() {
        // Back navigation clears the current selection.
        presenter.clearSelection();
    }


    @Override
    public void dismiss() {
        // Dismissal is forwarded to the presenter.
        presenter.onDismiss();
    }
}
