/*
 * Base for the screen where the card's expiry date and security code are entered. The billing or
 * memberships variant is chosen by payment type in newInstance, which stores the card number, the
 * type and a nested payload in the arguments. onViewCreated reads them back to build paymentMethod
 * through PaymentPresenterFactory and to pass the card number to the presenter. Edits in the date
 * and code fields report both fields' validity to the presenter, while showCardType sets the
 * code's length limit and pattern. dismiss gathers number, month, year and code for
 * presenter.onPaymentSuccess, and showReceipt forwards to paymentMethod.
 */
package com.renrizo.app.ui.payment.addcard.details;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.data.local.SessionRepository;
import app.invoices.InvoiceRepository;
import app.model.User;
import app.payment2.CreditCard;
import app.repository.AppRepository;
import app.ui.ActivityUtils;
import app.ui.payment.PaymentPresenter;
import app.ui.payment.PaymentView;

import billing.invoice.Invoice;

import checkout.BasePaymentPresenter;
import checkout.PaymentPresenterFactory;

import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.ui.billing.BillingAddCardDetailsFragment;
import com.renrizo.app.ui.memberships.MembershipsAddCardDetailsFragment;
import com.renrizo.app.ui.profile.ProfileBaseFragment;
import com.renrizo.app.ui.signup.view.SignUpCreditCardValidDateEditText;

import databinding.PaymentAddCardDetailsBinding;

import prompt.Dismissable;

/**
 * Base class for Billing and Memberships AddDetails Screen.
 */
public abstract class PaymentAddCardDetailsFragment extends ProfileBaseFragment
        implements PaymentView, Dismissable, SignUpCreditCardValidDateEditText.DateCompleteCallback, TextWatcher,
        BasePaymentPresenter.PaymentView {

    /**
     * Package-private so PaymentAddCardDetailsFragmentSetters can assign them; context, resolver
     * and analytics are passed to the factory in initPaymentMethod.
     */
    PaymentPresenter presenter;
    SessionRepository provider;
    AppRepository resolver;
    InvoiceRepository analytics;
    Context context;

    private PaymentAddCardDetailsBinding binding;

    /**
     * Token in the csc_reg_ex string that showCardType replaces with the code length.
     */
    private String lengthPlaceholder = "%length";

    protected BasePaymentPresenter paymentMethod;

    private void injectDependencies() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = PaymentAddCardDetailsBinding.inflate(LayoutInflater.from(getContext()), container, false);

        binding.descriptionView.setCallback(this);
        binding.cardValidDateEditText.setCallback(this);
        // The fragment watches both fields, so afterTextChanged fires for an edit in either one.
        binding.cardValidDateEditText.addTextChangedListener(this);
        binding.cardCscEditText.addTextChangedListener(this);

        // Runs before onViewCreated, so the injected dependencies and the attached presenter are
        // ready for initPaymentMethod.
        injectDependencies();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initPaymentMethod();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void setProgressVisible(boolean visible) {
        binding.descriptionView.setButtonEnabled(visible);
    }

    private void initPaymentMethod() {
        Bundle args = getArguments();

        // args must hold the keys written by newInstance; getArguments returns null when no
        // arguments were set.
        paymentMethod = PaymentPresenterFactory.create(
                args.getInt("PaymentMethodPaymentType"),
                args.getBundle("PaymentMethodPayload"),
                this,
                context,
                resolver,
                analytics
        );

        String cardNumber = args.getString("CreditCardNumber");
        presenter.onCardNumberChanged(cardNumber);
    }

    public static PaymentAddCardDetailsFragment newInstance(String cardNum, Bundle payLoad) throws NullPointerException {
        Bundle args = new Bundle();

        // A missing type reads as -1 and falls to the default branch below.
        int paymentType = payLoad.getInt("PaymentMethodPaymentType", -1);
        Bundle payloadBundle = payLoad.getBundle("PaymentMethodPayload");

        args.putString("CreditCardNumber", cardNum);
        args.putInt("PaymentMethodPaymentType", paymentType);
        args.putBundle("PaymentMethodPayload", payloadBundle);

        PaymentAddCardDetailsFragment fragment = new BillingAddCardDetailsFragment();

        // 1 gives the billing screen and 2 the memberships screen; any other value, -1 included,
        // throws NullPointerException with "No Payment Type". A null payLoad already throws
        // NullPointerException at getInt above.
        switch (paymentType) {
            case 1:
                fragment = new BillingAddCardDetailsFragment();
                break;

            case 2:
                fragment = new MembershipsAddCardDetailsFragment();
                break;

            default:
                throw new NullPointerException("No Payment Type");
        }

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void showProcessing() {
        ActivityUtils.focusEditText(getActivity(), binding.cardCscEditText);
    }

    @Override
    public void showCardType(int cscLength) {
        // Caps input at cscLength characters, for example 3 or 4, before the pattern is set.
        InputFilter[] filterNumber = {new InputFilter.LengthFilter(cscLength)};
        binding.cardCscEditText.setFilters(filterNumber);
        String pattern = getActivity().getResources().getString(R.string.csc_reg_ex);
        // With cscLength 4, every "%length" in the pattern becomes "4".
        pattern = pattern.replace(lengthPlaceholder, cscLength + "");
        binding.cardCscEditText.setPattern(pattern);
    }

    @Override
    public void onDateComplete() {
        presenter.onRetry();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both flags are sent on each edit, so the presenter always sees the combined state of
        // date and code.
        presenter.onSaveChanged(binding.cardValidDateEditText.isValid(), binding.cardCscEditText.isValid());
    }

    @Override
    public void setSaveEnabled(boolean save) {
        binding.descriptionView.getPresenter().setButtonVisible(save);
    }

    /**
     * Only afterTextChanged is used, since validity is read once the edit has been applied.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i1, int i2) {

    }

    @Override
    public void onFinished() {

    }

    @Override
    public void showCardForm() {
        ActivityUtils.focusEditText(getActivity(), binding.cardValidDateEditText);
    }

    @Override
    public void showError(Throwable throwable, String message) {
        presenter.onPaymentError(throwable, message);
    }

    @Override
    public void showReceipt(String tag, String terminalId, String type, String number, String date, String total) {
        // paymentMethod is set in initPaymentMethod and is null before onViewCreated has run.
        paymentMethod.sendPayment(tag, terminalId, type, number, date, total);
    }

    @Override
    public void showResult(CreditCard creditCard) {
        presenter.onCardSelected(creditCard);
    }

    @Override
    public void showFailure(Throwable throwable, String message) {
    }

    @Override
    public void showRedirect(Invoice invoice, String redirectUrl) {
    }

    @Override
    public void dismiss() {
        User user = provider.getLoggedUser();
        Bundle args = getArguments();
        // The same card number that newInstance stored and initPaymentMethod passed to the
        // presenter.
        String cardNumber = args.getString("CreditCardNumber");
        presenter.onPaymentSuccess(user, cardNumber, binding.cardValidDateEditText.getMonth(),
                binding.cardValidDateEditText.getYear(), binding.cardCscEditText.getText().toString());
    }
}
