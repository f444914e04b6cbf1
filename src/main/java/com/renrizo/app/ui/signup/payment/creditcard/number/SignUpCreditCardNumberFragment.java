/*
 * Takes a card number and forwards the number field's events to a PaymentSelectionPresenter. The
 * number field reports onCardValid, onCardInvalid and onCardTypeChanged, which become
 * onNfcEnabled, onNfcDisabled and onCardTypeChanged on the presenter. The presenter replies
 * through setNfcEnabled (button visibility), showCardIcon and showNfcPrompt (focus on the number
 * field). dismiss sends the field's valid card number to onTagRead. The presenter is attached in
 * onCreateView and detached in onDestroyView.
 */
package com.renrizo.app.ui.signup.payment.creditcard.number;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.ui.signup.base.SignUpFragment;
import com.renrizo.app.ui.signup.view.SignUpCreditCardNumberEditText;

import databinding.SignUpCreditCardNumberFragmentBinding;

import app.ui.ActivityUtils;

import app.payment.select.PaymentSelectionPresenter;
import app.payment.select.PaymentSelectionView;

import app.payment2.CreditCard;

import prompt.Dismissable;

public class SignUpCreditCardNumberFragment extends SignUpFragment implements PaymentSelectionView,
        Dismissable, SignUpCreditCardNumberEditText.CardInputCallback {

    private SignUpCreditCardNumberFragmentBinding binding;

    /**
     * Package-private so SignUpCreditCardNumberFragmentInjector can assign it; it must be non-null
     * before attachView.
     */
    PaymentSelectionPresenter presenter;


    /**
     * Injection must precede attachView, because attachView is called on the injected presenter.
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
        binding = SignUpCreditCardNumberFragmentBinding.inflate(LayoutInflater.from(getContext()), container, false);
        binding.numberEditText.setCallback(this);
        binding.descriptionView.setCallback(this);
        // Callbacks are set before the presenter attaches, so the binding is ready for any call it
        // makes.
        injectDependencies();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }


    @Override
    public void onCardInvalid() {
        // An invalid number is reported to the presenter as onNfcDisabled.
        presenter.onNfcDisabled();
    }

    @Override
    public String getScreenName() {
        return "CreditCardNumber";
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
    public void showNfcPrompt() {
        // Moves input focus to the card number field.
        focusTextField(binding.numberEditText);
    }

    @Override
    public void setNfcEnabled(boolean enabled) {
        // The description view's button is shown only while the presenter allows it.
        binding.descriptionView.getPresenter().setButtonVisible(enabled);
    }

    @Override
    public void onCardValid() {
        // A valid number is reported as onNfcEnabled.
        presenter.onNfcEnabled();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Notifies the presenter on every start; if the field already holds text, for example on
        // return to this screen, the keyboard is hidden, while an empty field leaves it as it is.
        presenter.onCreditCardSelected();
        if (binding.numberEditText.getText().length() > 0) {
            ActivityUtils.hideKeyboard(getActivity());
        }
    }

    @Override
    public void onBackPressed() {
        presenter.onCancel();
    }

    @Override
    public void showCardIcon(int res) {
        // res is a drawable resource id chosen by the presenter.
        binding.cardImageView.setImageResource(res);
    }

    @Override
    public void onCardTypeChanged(CreditCard.CardType cardType) {
        // The detected card type is passed on unchanged.
        presenter.onCardTypeChanged(cardType);
    }

    @Override
    public void dismiss() {
        // The number comes from the edit text's getValidCardNumber and is forwarded as it is.
        String validCardNumber = binding.numberEditText.getValidCardNumber();
        presenter.onTagRead(validCardNumber);
    }
}
