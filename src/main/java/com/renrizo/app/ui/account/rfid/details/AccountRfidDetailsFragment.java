/*
 * Shows one RFID card's details with an editable name field, driven by a CardDetailsPresenter.
 * onCreateView inflates the binding and injects and attaches the presenter. It then hands the
 * presenter the card from the "Rfid" argument, and only after that adds the text watcher. From
 * then on every edit of the name field goes to onCardNumberChanged, and the save button sends the
 * current text to rename. The presenter answers through the CardDetailsView methods, is detached
 * in onDestroyView and is told to dismiss in onPause.
 */
package com.renrizo.app.ui.account.rfid.details;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.ui.account.rfid.base.AccountRfidBaseFragment;

import databinding.RfidDetailsBinding;

import app.util.DialogUtils;
import app.util.ScreenTracker;

import app.screens.AccountScreens;

import payment.card.CardDetailsPresenter;
import payment.card.CardDetailsView;

import rfid.RfidCard;

public class AccountRfidDetailsFragment extends AccountRfidBaseFragment implements CardDetailsView {

    /**
     * Set from outside by AccountRfidDetailsInjector, so it must stay non-private; it is null
     * until injectDependencies has run.
     */
    CardDetailsPresenter presenter;

    private RfidDetailsBinding binding;

    /**
     * Only afterTextChanged acts: each edit passes the whole current text of the field, not the
     * changed range, to the presenter.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
            presenter.onCardNumberChanged(s.toString());
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RfidDetailsBinding.inflate(LayoutInflater.from(getContext()), container, false);
        binding.saveButton.setOnClickListener(this::onSaveClicked);

        ScreenTracker.trackScreen(AccountScreens.rfidDetails);
        // Must come before showTitle and loadRfidArgument, which both call the presenter that
        // injection supplies.
        injectDependencies();
        presenter.showTitle();
        loadRfidArgument();
        // The watcher is added after the card is handed over, so any text set into the field while
        // the presenter takes the card is not reported back as an edit.
        bindTextWatcher();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.dismiss();
    }

    @Override
    public void setName(String name) {
        binding.cardNameEditText.setText(name);
    }

    @Override
    public void finishScreen() {

    }

    @Override
    public void showEmptyState() {
        presenter.onBackPressed();
    }

    @Override
    public void closeScreen() {
        // Asks the remove-card question with yes and no buttons; the dialog's callback goes
        // through onRemoveConfirmed.
        DialogUtils.showConfirmDialog(getActivity(), R.string.remove_card_question, android.R.string.yes, android.R.string.no, this::onRemoveConfirmed);
    }

    @Override
    public void setFormEnabled(boolean enabled) {
        binding.cardNameEditText.setEnabled(enabled);
    }

    @Override
    public void setLoading(boolean loading) {
        binding.saveButton.setEnabled(loading);
    }

    private void loadRfidArgument() {
        // Without arguments or the "Rfid" key the presenter gets no card; the key matches the one
        // AccountRfidCardListFragment.editCard writes.
        if (getArguments() != null && getArguments().containsKey("Rfid")) {
            RfidCard rfid = getArguments().getParcelable("Rfid");
            presenter.setCard(rfid);
        }
    }

    private void injectDependencies() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    private void bindTextWatcher() {
        binding.cardNameEditText.addTextChangedListener(textWatcher);
    }

    private void onSaveClicked(View v) {
        saveName();
    }

    /**
     * It ignores which button index it receives, then calls save on the presenter before closing
     * the dialog.
     */
    private void onRemoveConfirmed(DialogInterface dialog, int which) {
        presenter.save();
        dialog.dismiss();
    }

    private void saveName() {
        // Sends the name field's text as it stands at the click, not the last value the watcher
        // reported.
        presenter.rename(binding.cardNameEditText.getText().toString());
    }
}
