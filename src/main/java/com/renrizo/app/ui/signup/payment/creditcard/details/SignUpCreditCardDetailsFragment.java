/*
 * Collects a card's expiry date and security code and reports them to a CardEntryPresenter.
 * onCreateView inflates the binding, registers the fragment as callback on the description view
 * and the date field and as text watcher on both fields, then injects and attaches the presenter.
 * Each edit in either field sends both fields' validity to the presenter, which answers through
 * setSaveEnabled to show or hide the description view's button. dismiss submits month, year and
 * code text. The presenter is attached in onCreateView and detached in onDestroyView, so presenter
 * calls to the view are only expected between the two.
 */
package com.renrizo.app.ui.signup.payment.creditcard.details;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.ui.signup.base.SignUpFragment;
import com.renrizo.app.ui.signup.view.SignUpCreditCardValidDateEditText;

import databinding.CreditCardDetailsBinding;

import app.ui.cardentry.CardEntryPresenter;
import app.ui.cardentry.CardEntryView;

import prompt.Dismissable;

public class SignUpCreditCardDetailsFragment extends SignUpFragment implements CardEntryView,
        Dismissable, SignUpCreditCardValidDateEditText.DateCompleteCallback, TextWatcher {

    /**
     * Assigned in onCreateView; every view method reads it, so none of them may run before the
     * view is created.
     */
    private CreditCardDetailsBinding binding;

    /**
     * Package-private so SignUpCreditCardDetailsFragmentInjector can assign it; it must be set
     * before injectDependencies calls attachView.
     */
    CardEntryPresenter presenter;
    /**
     * Token in the csc_reg_ex string resource that showCardType replaces with the card's code
     * length.
     */
    private String lengthPlaceholder = "%length";

    /**
     * Injection must come first, since attachView is called on the field that injection fills.
     */
    private void injectDependencies() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with attachToParent false; the view is returned and the fragment framework adds
        // it to the container.
        binding = CreditCardDetailsBinding.inflate(LayoutInflater.from(getContext()), container, false);
        binding.descriptionView.setCallback(this);
        binding.validDateEditText.setCallback(this);
        // The same watcher is on both fields, so afterTextChanged re-checks both whichever one
        // changed.
        binding.validDateEditText.addTextChangedListener(this);
        binding.cscEditText.addTextChangedListener(this);
        // Runs after the binding and listeners exist, so any view call the presenter makes on
        // attach finds them ready.
        injectDependencies();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches so the presenter stops calling into a view that no longer exists.
        presenter.detachView();
    }

    @Override
    public void showProcessing() {
        // Moves input focus to the security code field.
        focusTextField(binding.cscEditText);
    }

    @Override
    public void showCardType(int cardCodeLength) {
        // The CSC field accepts exactly as many digits as the card type's code length.
        InputFilter[] filterArray = new InputFilter[1];
        // setFilters replaces the whole filter array, so any earlier length limit is dropped;
        // extra typed digits are cut off at cardCodeLength.
        filterArray[0] = new InputFilter.LengthFilter(cardCodeLength);
        binding.cscEditText.setFilters(filterArray);
        String originReg = getActivity().getResources().getString(R.string.csc_reg_ex);
        // String.replace swaps every literal occurrence, not a regex match; for a code length of 4
        // each "%length" becomes "4".
        String newReg = originReg.replace(lengthPlaceholder, cardCodeLength + "");
        binding.cscEditText.setPattern(newReg);
    }

    @Override
    public String getScreenName() {
        return "CreditCardDetails";
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onDateComplete() {
        // A complete expiry date is reported to the presenter as onRetry.
        presenter.onRetry();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called on every start, including when the screen returns from the background.
        presenter.onCardEntered();
    }

    @Override
    public void setupTitle() {
        setTitleRes(R.string.add_a_card);
    }

    @Override
    public void onPageChanged(int page) {

    }

    @Override
    public void onAfterCreate() {

    }

    @Override
    public void onBackPressed() {
        // Back navigation is forwarded as presenter.onStart.
        presenter.onStart();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Sends both validity flags on every edit, so the presenter always judges the pair
        // together.
        presenter.onSaveChanged(binding.validDateEditText.isValid(), binding.cscEditText.isValid());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void showCardForm() {
        focusTextField(binding.validDateEditText);
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
        // Enabling save is shown by making the description view's button visible.
        binding.descriptionView.getPresenter().setButtonVisible(enabled);
    }

    @Override
    public void dismiss() {
        // Month and year come parsed from the date field; the code is passed as the raw field
        // text.
        presenter.onSubmit(binding.validDateEditText.getMonth(), binding.validDateEditText.getYear(), binding.cscEditText.getText().toString());
    }
}
