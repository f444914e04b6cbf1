/*
 * Lets the user name and register an RFID card. onCreateView inflates the view, records the
 * screen, injects, attaches and starts RfidAddCardPresenter, and subscribes to EventBus for NFC
 * tag events. Scanned and missing tags go to the presenter, and the submit button sends the
 * trimmed name. The RfidAddCardView methods set labels, icon, input state and snackbars. The
 * EventBus subscription lasts from onCreateView to onDestroyView, while the presenter stays
 * attached until onDestroy.
 */
package com.renrizo.app.ui.account.rfid.add;

import rfidadd.RfidAddCardPresenter;
import rfidadd.RfidAddCardView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import databinding.AddCardBinding;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.renrizo.app.app.App;
import com.renrizo.app.ui.account.rfid.base.AccountRfidBaseFragment;

import events.NfcNoTagEvent;
import events.NfcTagEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.screens.AccountScreens;

import app.util.ScreenTracker;

public class AccountRfidAddCardFragment
        extends AccountRfidBaseFragment
        implements RfidAddCardView {

    /**
     * Package-private for AccountRfidAddCardFragmentInjector; separate from the inherited
     * CardsPresenter field, which the activity sets through setPresenter.
     */
    RfidAddCardPresenter presenter2;
    private AddCardBinding binding;

    private void submitCard() {
        // Trimmed before submitting, so "  Office  " is sent as "Office".
        String cardName = binding.nameEdit.getText().toString().trim();
        presenter2.submit(cardName);
    }
    // ##########################################
    // #############  Lifecycle Methods  ##################
    // ##########################################

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AddCardBinding.inflate(LayoutInflater.from(getContext()), container, false);

        binding.addCardButton.setOnClickListener(this::onSubmitClick);

        ScreenTracker.track(AccountScreens.rfidAdd);

        // The binding must exist first and presenter2 must be injected and attached before start,
        // because start may call back into the view.
        injectDependencies();

        presenter2.start();

        // Paired with unregister in onDestroyView, so a recreated view registers again without a
        // second registration, which EventBus rejects with an exception.
        EventBus.getDefault().register(this);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detached in onDestroy rather than onDestroyView, so the presenter outlives the view
        // while the fragment sits on the back stack.
        presenter2.detachView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void finishScreen() {
        // Called by AccountRfidActivity.onBackPressed on the fragment shown again after a pop.
        presenter2.onClose();
    }


    // ##########################################
    // ############  Presenter/View Setup  ############
    // ##########################################

    private void injectDependencies() {
        App.getAppComponent().inject(this);
        presenter2.attachView(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the fragment tells the presenter to stop; nothing restarts it on resume within
        // this fragment.
        presenter2.onStop();
    }


    // ##########################################
    // ################   Card 'add' Methods   ###############
    // ##########################################

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NfcNoTagEvent successMessage) {
        // ThreadMode.MAIN delivers both events on the main thread, so the presenter may touch
        // views; events arrive only while the fragment is registered.
        presenter2.onNoTagScanned();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NfcTagEvent successMessage) {
        // Only the tag id from the event is passed on.
        presenter2.onTagScanned(successMessage.getTagId());
    }

    @Override
    public void setSubtitle(int stringId) {
        binding.topLabel.setText(stringId);
    }

    @Override
    public void setIconResource(int iconResource) {
        binding.mainImage.setImageResource(iconResource);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // GONE removes the card views from the layout entirely when hidden.
        binding.cardViewsLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setInputHint(int id) {
        binding.infoText.setText(id);
    }

    @Override
    public void setInputEnabled(boolean enabled) {
        // The name field and the add button are always enabled or disabled together.
        binding.nameEdit.setEnabled(enabled);
        binding.addCardButton.setEnabled(enabled);
    }

    @Override
    public void clearCardInput() {
        binding.nameEdit.setText("");
    }

    @Override
    public void showErrorSnackbar(int errorStringId,
                                  int actionButtonString,
                                  int duration,
                                  final int errorCode) {
        Snackbar.make(binding.parentLayout, errorStringId, duration)
                .setAction(actionButtonString, view -> onSnackbarActionClick(errorCode, view))
                .setActionTextColor(getResources().getColor(com.renrizo.app.R.color.snackbar_action))
                .addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
                    @Override
                    public void onDismissed(Snackbar transientBottomBar, int event) {
                        // An action click ends with DISMISS_EVENT_ACTION and goes to
                        // onSnackbarAction. A timeout, swipe or replacement goes to
                        // onSnackbarDismissed instead, so each error code reaches exactly one of
                        // the two calls.
                        if (event != DISMISS_EVENT_ACTION) {
                            presenter2.onSnackbarDismissed(errorCode);
                        }
                    }
                }).show();
    }

    @Override
    public void showCardAddedMessage(String cardId, int duration) {
        // Builds "<access card label> - <cardId>", so card id "A1" shows as the label followed by
        // " - A1".
        String message = getString(com.renrizo.app.R.string.access_card) + " - " + cardId;
        Snackbar.make(binding.parentLayout, message, duration).show();
    }

    private void onSnackbarActionClick(int errorCode, View view) {
        presenter2.onSnackbarAction(errorCode);
    }

    private void onSubmitClick(View view) {
        submitCard();
    }
}
