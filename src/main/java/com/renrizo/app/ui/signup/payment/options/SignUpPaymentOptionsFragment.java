/*
 * Lists payment choices in a RecyclerView driven by a PaymentMethodsPresenter. onCreateView
 * injects and attaches the presenter, then builds the adapter once per view, handing it this
 * fragment. On every start the presenter loads payment methods and fills the list through
 * showCards, showPaymentMethods, hideProgress and onAddCardClicked, each of which adds one kind of
 * item to the adapter. User choices arrive as onCardSelected, onPayUClicked, onPaymentTypeSelected
 * and onFastTransferClicked and are forwarded to presenter methods.
 */
package com.renrizo.app.ui.signup.payment.options;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.ui.signup.base.SignUpFragment;

import databinding.PaymentProfilesBinding;

import app.payment2.CreditCard;

import java.util.List;

import paymentmethods.PaymentMethodsAdapter;
import paymentmethods.PaymentMethodsPresenter;
import paymentmethods.PaymentMethodsView;

public class SignUpPaymentOptionsFragment extends SignUpFragment implements PaymentMethodsView {

    private PaymentProfilesBinding binding;

    /**
     * Package-private so SignUpPaymentOptionsFragmentInjector can assign it before attachView
     * runs.
     */
    PaymentMethodsPresenter presenter;

    /**
     * Injection comes first because attachView is called on the injected field.
     */
    private void injectDependencies() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    private void setupOptionsList() {
        // The adapter receives the fragment as its constructor argument.
        PaymentMethodsAdapter adapter = new PaymentMethodsAdapter(this);
        binding.paymentProfilesRecyclerView.setAdapter(adapter);
        binding.paymentProfilesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = PaymentProfilesBinding.inflate(LayoutInflater.from(getContext()), container, false);
        injectDependencies();
        // Must run before any show method, since those read the adapter back from the
        // RecyclerView.
        setupOptionsList();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void onCardSelected(CreditCard card) {
        // The chosen card is passed to the presenter unchanged.
        presenter.onCardChosen(card);
    }

    @Override
    public void onPayUClicked() {
        // Forwarded as onFastTransferSelected.
        presenter.onFastTransferSelected();
    }

    @Override
    public void onPaymentTypeSelected() {
        // Forwarded as onAddCardClicked on the presenter.
        presenter.onAddCardClicked();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Payment methods are requested on every start, not only on first creation.
        presenter.loadPaymentMethods();
    }

    @Override
    public void showCards(List<CreditCard> paymentMethods) {
        // The cast holds because setupOptionsList is the only place that sets an adapter.
        PaymentMethodsAdapter adapter = (PaymentMethodsAdapter) binding.paymentProfilesRecyclerView.getAdapter();
        adapter.addCardItems(paymentMethods);
    }

    @Override
    public void showPaymentMethods() {
        PaymentMethodsAdapter adapter = (PaymentMethodsAdapter) binding.paymentProfilesRecyclerView.getAdapter();
        // Adds a credit card entry to the list.
        adapter.addCreditCardItem();
    }

    @Override
    public void hideProgress() {
        PaymentMethodsAdapter adapter = (PaymentMethodsAdapter) binding.paymentProfilesRecyclerView.getAdapter();
        // hideProgress adds the PayU item to the list.
        adapter.addPayUItem();
    }

    @Override
    public void onAddCardClicked() {
        PaymentMethodsAdapter adapter = (PaymentMethodsAdapter) binding.paymentProfilesRecyclerView.getAdapter();
        // Here onAddCardClicked is a presenter-to-view call that adds the add-card item.
        adapter.addAddCardItem();
    }

    @Override
    public String getScreenName() {
        return "PaymentOptions";
    }

    @Override
    public void setupTitle() {
        setTitleRes(R.string.payment);
    }

    @Override
    public void onPageChanged(int page) {

    }

    @Override
    public void onAfterCreate() {

    }

    @Override
    public void onFastTransferClicked() {
        // Forwarded as onCreditCardSelected.
        presenter.onCreditCardSelected();
    }

    @Override
    public void onBackPressed() {
        // Back navigation is forwarded as onRetry.
        presenter.onRetry();
    }
}
