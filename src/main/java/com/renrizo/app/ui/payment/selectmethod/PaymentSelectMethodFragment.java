/*
 * Payment-method choice screen. initPresenter unpacks the arguments set by newInstance and passes
 * them, with the injected context, config and tracker, to PaymentPresenter.startPayment. The
 * presenter answers through PaymentMethodsView: showPaymentMethods installs the list adapter,
 * openRedirectUrl opens a billing redirect, and navigateBack returns to card-number entry with the
 * same payment type and payload. Adapter clicks go the other way as payWithSavedCard,
 * payWithFastTransfer or onBackClicked calls. onCreateView must inject before initPresenter,
 * because startPayment uses the injected fields.
 */
package com.renrizo.app.ui.payment.selectmethod;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.ui.billing.BillingPaymentRedirectFragment;
import com.renrizo.app.ui.payment.addcard.number.PaymentAddCardNumberFragment;
import com.renrizo.app.ui.profile.ProfileBaseFragment;

import app.invoices.InvoiceRepository;
import app.payment.ui.PaymentMethodsAdapter;
import app.payment.ui.PaymentMethodsAdapterListener;
import app.payment.ui.PaymentMethodsView;
import app.payment.ui.PaymentPresenter;
import app.payment2.CreditCard;
import app.repository.AppRepository;
import databinding.PaymentMethodsBinding;
import decoration.ListDividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class PaymentSelectMethodFragment extends ProfileBaseFragment implements PaymentMethodsView, PaymentMethodsAdapterListener {

    PaymentPresenter presenter;
    /**
     * These three fields are filled by injection and are only passed on to startPayment.
     */
    Context context;
    AppRepository config;
    InvoiceRepository tracker;
    private PaymentMethodsBinding binding;

    private void injectDependencies() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    private void initPresenter() {
        Bundle args = getArguments();
        // Missing keys fall back to -1, false, a null card list and a null payload.
        int paymentType = args.getInt("PaymentMethodPaymentType", -1);
        boolean hasFastTransfer = args.getBoolean("PaymentMethodHasFastTransfer", false);
        //noinspection unchecked
        List<CreditCard> creditCards = (List<CreditCard>) args.getSerializable("PaymentMethodCreditCards");
        Bundle payload = args.getBundle("PaymentMethodPayload");
        presenter.startPayment(paymentType, payload, hasFastTransfer, creditCards, context, config, tracker);
    }

    private void setupRecyclerView() {
        // Also sets the toolbar title through the ProfileActivity host. setHasFixedSize tells
        // RecyclerView that adapter changes do not change its own size.
        setToolbarTitle(R.string.select_payment_method);
        ListDividerDecoration itemDecoration = new ListDividerDecoration(binding.paymentMethodsRecyclerView.getContext(), DividerItemDecoration.VERTICAL);
        LinearLayoutManager layoutManager = new LinearLayoutManager(binding.paymentMethodsRecyclerView.getContext());
        binding.paymentMethodsRecyclerView.setLayoutManager(layoutManager);
        binding.paymentMethodsRecyclerView.setHasFixedSize(true);
        binding.paymentMethodsRecyclerView.addItemDecoration(itemDecoration);
    }

    public static PaymentSelectMethodFragment newInstance(int paymentType, boolean hasFastTransfer, List<CreditCard> creditCards, Bundle payload) {
        Bundle args = new Bundle();
        PaymentSelectMethodFragment fragment = new PaymentSelectMethodFragment();
        args.putInt("PaymentMethodPaymentType", paymentType);
        args.putBoolean("PaymentMethodHasFastTransfer", hasFastTransfer);
        // The cast requires callers to pass an ArrayList; any other List throws ClassCastException
        // here.
        args.putSerializable("PaymentMethodCreditCards", (ArrayList<CreditCard>) creditCards);
        args.putBundle("PaymentMethodPayload", payload);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAddNewCard() {
        presenter.onBackClicked();
    }

    @Override
    public void openRedirectUrl(String redirectUrl) {
        Bundle args = new Bundle();
        // Uses the same "RedirectUrl" key that PaymentRedirectFragment reads in loadRedirectUrl.
        // The new fragment is added to the back stack.
        args.putString("RedirectUrl", redirectUrl);
        BillingPaymentRedirectFragment fragment = new BillingPaymentRedirectFragment();
        fragment.setArguments(args);
        replaceFragment(fragment);
    }

    @Override
    public void onFastTransferSelected() {
        presenter.payWithFastTransfer();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PaymentMethodsBinding.inflate(LayoutInflater.from(getContext()), container, false);
        injectDependencies();
        setupRecyclerView();
        initPresenter();
        return binding.getRoot();
    }

    @Override
    public void onCardSelected(CreditCard card) {
        presenter.payWithSavedCard(card);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    /**
     * Assumes showPaymentMethods has already installed a PaymentMethodsAdapter; before that,
     * getAdapter() returns null.
     */
    @Override
    public void setLoading(boolean loading) {
        ((PaymentMethodsAdapter) binding.paymentMethodsRecyclerView.getAdapter()).setItemsEnabled(loading);
    }

    @Override
    public void showPaymentMethods(boolean hasFastTransfer, List<CreditCard> cards) {
        binding.paymentMethodsRecyclerView.setAdapter(new PaymentMethodsAdapter(this, hasFastTransfer, cards));
    }

    @Override
    public void navigateBack() {
        // Rebuilds the add-card fragment from this screen's own arguments, with the type
        // defaulting to -1 when it is absent.
        Bundle args = getArguments();
        int paymentType = args.getInt("PaymentMethodPaymentType", -1);
        Bundle payload = args.getBundle("PaymentMethodPayload");
        replaceFragment(PaymentAddCardNumberFragment.newInstance(paymentType, payload));
    }
}
