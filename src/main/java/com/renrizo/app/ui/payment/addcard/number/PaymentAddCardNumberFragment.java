/*
 * Card-number entry step of adding a payment card. The fragment passes card-validity and card-type
 * events from its edit text to AddCardPresenter, and shows what the presenter asks for: the card
 * icon, the button's visibility and the focus. When dismissed, it sends the valid card number to
 * the presenter through onTagRead, and showTagId moves on to the details fragment with that number
 * and this fragment's own arguments. The presenter is injected and attached in onCreateView before
 * any callback can fire, and detached in onDestroyView.
 */
package com.renrizo.app.ui.payment.addcard.number;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrizo.app.app.App;
import com.renrizo.app.ui.payment.addcard.details.PaymentAddCardDetailsFragment;
import com.renrizo.app.ui.profile.ProfileBaseFragment;
import com.renrizo.app.ui.signup.view.SignUpCreditCardNumberEditText;

import app.card.add.AddCardPresenter;
import app.card.add.AddCardView;
import app.payment2.CreditCard;
import app.ui.ActivityUtils;
import databinding.PaymentAddCardNumberBinding;
import prompt.Dismissable;

public class PaymentAddCardNumberFragment extends ProfileBaseFragment implements AddCardView, Dismissable, SignUpCreditCardNumberEditText.CardInputCallback {

    AddCardPresenter presenter;

    private PaymentAddCardNumberBinding binding;

    /**
     * Injection must come before attachView, because presenter stays null until the component
     * fills it.
     */
    private void injectDependencies() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    private void setCallbacks() {
        binding.cardNumberEditText.setCallback(this);
        binding.descriptionView.setCallback(this);
    }

    /**
     * These argument keys are the ones PaymentSelectMethodFragment reads, so moving between the
     * two screens carries the payment type and payload unchanged.
     */
    public static PaymentAddCardNumberFragment newInstance(int paymentType, Bundle payload) {
        Bundle args = new Bundle();
        PaymentAddCardNumberFragment fragment = new PaymentAddCardNumberFragment();
        args.putInt("PaymentMethodPaymentType", paymentType);
        args.putBundle("PaymentMethodPayload", payload);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding must exist before setCallbacks and before any view callback uses it.
        binding = PaymentAddCardNumberBinding.inflate(LayoutInflater.from(getContext()), container, false);
        injectDependencies();
        setCallbacks();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void onCardInvalid() {
        presenter.onNfcDisabled();
    }

    @Override
    public void showTagId(String tagId) {
        try {
            // Passes the whole arguments bundle on, so the details step sees the same payment type
            // and payload. An exception from the transaction is only printed.
            replaceFragment(PaymentAddCardDetailsFragment.newInstance(tagId, getArguments()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showNfcPrompt() {
        ActivityUtils.focusEditText(getActivity(), binding.cardNumberEditText);
    }

    @Override
    public void setNfcEnabled(boolean enabled) {
        binding.descriptionView.getPresenter().setButtonVisible(enabled);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        presenter.onAddCardClicked();
    }

    @Override
    public void onCardValid() {
        presenter.onNfcEnabled();
    }

    @Override
    public void showCardIcon(int iconRes) {
        binding.cardImageView.setImageResource(iconRes);
    }

    @Override
    public void onCardTypeChanged(CreditCard.CardType cardType) {
        presenter.onCardTypeChanged(cardType);
    }

    @Override
    public void dismiss() {
        // The card number from the edit text is reported to the presenter as the tag id.
        String tagId = binding.cardNumberEditText.getValidCardNumber();
        presenter.onTagRead(tagId);
    }
}
