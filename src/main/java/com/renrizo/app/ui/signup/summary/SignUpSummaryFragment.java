/*
 * Checkout screen that lists pricing rows and accepts a promo code, driven by a PricingPresenter.
 * After inflation and attachment it wires the apply control, the description button and a text
 * watcher, then calls loadSummary, and the presenter answers through the row methods here. All
 * rows sit in one container and are found again by their tag. addRow and addPromoRow append a row,
 * setTotal appends one tagged Total with its flag set true, addSummaryRow updates a tagged row,
 * and addDiscountRow inserts a row after a tagged one.
 */
package com.renrizo.app.ui.signup.summary;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.ui.signup.base.SignUpFragment;

import databinding.SignUpSummaryFragmentBinding;
import app.plan.pricing.PricingPresenter;
import app.plan.pricing.PricingView;
import app.plan.pricing.SummaryRowView;
import prompt.Dismissable;

public class SignUpSummaryFragment extends SignUpFragment implements PricingView, Dismissable, TextWatcher {

    private SignUpSummaryFragmentBinding binding;

    PricingPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = SignUpSummaryFragmentBinding.inflate(LayoutInflater.from(getContext()), container, false);

        // Injection comes first because presenter is null until inject assigns it. loadSummary may
        // add rows straight away into the already inflated binding.
        injectDependencies();

        binding.applyTextView.setOnClickListener(this::onSubmitClicked);
        // This fragment is passed as the Dismissable callback, and its dismiss method asks the
        // presenter to loadPlans.
        binding.descriptionButton.setCallback(this);
        binding.descriptionButton.setButtonVisible(true);

        binding.promoCodeEditText.addTextChangedListener(this);

        presenter.loadSummary();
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

    private void onSubmitClicked(View view) {
        submitIfValid();
    }

    private void submitIfValid() {
        // An invalid code is dropped without any message to the user.
        if (binding.promoCodeEditText.isValid()) {
            presenter.applyPromo(binding.promoCodeEditText.getText().toString());
        }
    }

    @Override
    public void addRow(String title, String value, String tag) {
        binding.infoValuesLayout.addView(new SummaryRowView(getActivity(), title, value, false, tag));
    }

    @Override
    public void setLoading(boolean enabled) {
        // Forwards to the description button's own presenter, so true here enables that button.
        binding.descriptionButton.getPresenter().setButtonEnabled(enabled);
    }

    @Override
    public void showPlanDetails() {
        binding.promoCodeLayout.setVisibility(View.GONE);
    }

    @Override
    public void addPromoRow(int titleRes, String value, String tag) {
        binding.infoValuesLayout.addView(new SummaryRowView(getActivity(), titleRes, value, false, tag));
    }

    @Override
    public void setPromoVisible(boolean visible) {
        // The background drawable and clickability change together, so the apply control looks off
        // and ignores taps at the same time.
        if (visible) {
            binding.applyTextView.setBackground(getResources().getDrawable(R.drawable.sign_up_apply_on));
            binding.applyTextView.setClickable(true);
        } else {
            binding.applyTextView.setBackground(getResources().getDrawable(R.drawable.sign_up_apply_off));
            binding.applyTextView.setClickable(false);
        }
    }

    @Override
    public void addSummaryRow(String tag, String value) {
        // Finds the first row with this tag and sets its value. With no match, no row changes.
        for (int i = 0; i < binding.infoValuesLayout.getChildCount(); i++) {
            // Children that are not SummaryRowView are skipped, so other views in the container do
            // not end the search.
            if (binding.infoValuesLayout.getChildAt(i) instanceof SummaryRowView) {
                SummaryRowView row = (SummaryRowView) binding.infoValuesLayout.getChildAt(i);
                if (row.getTag().equals(tag)) {
                    row.setValue(value);
                    break;
                }
            }
        }
    }

    @Override
    public void clearPromoRows() {
        // Only the promo code text is cleared; rows already in the list stay where they are.
        binding.promoCodeEditText.setText("");
    }

    @Override
    public void addDiscountRow(int totalRes, String total, String value, String tag) {
        // Inserts the new row right after the row tagged with the given tag
        for (int i = 0; i < binding.infoValuesLayout.getChildCount(); i++) {
            if (binding.infoValuesLayout.getChildAt(i) instanceof SummaryRowView) {
                SummaryRowView row = (SummaryRowView) binding.infoValuesLayout.getChildAt(i);

                if (row.getTag().equals(tag)) {
                    // Index i + 1 places the row directly below the match. For example, a match at
                    // index 2 puts the new row at 3 and shifts the later rows down. The new row's
                    // tag is the value argument, and with no match nothing is inserted.
                    binding.infoValuesLayout.addView(new SummaryRowView(getActivity(), totalRes, total, false, value), i + 1);
                    break;
                }
            }
        }
    }

    @Override
    public void setTotal(String total) {
        // Each call appends another total row; nothing here removes an earlier one.
        binding.infoValuesLayout.addView(new SummaryRowView(getActivity(), R.string.total, total, true, "Total"));
    }

    @Override
    public void dismiss() {
        presenter.loadPlans();
    }

    @Override
    public void setContinueEnabled(boolean enabled) {
        binding.promoCodeEditText.setEnabled(enabled);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, so the presenter gets the code's validity on each keystroke.
        presenter.setContinueEnabled(binding.promoCodeEditText.isValid());
    }

    @Override
    public String getScreenName() {
        return "Summary";
    }

    @Override
    public void setupTitle() {
        setTitleRes(R.string.checkout);
    }

    @Override
    public void onPageChanged(int state) {

    }

    @Override
    public void onAfterCreate() {

    }

    @Override
    public void onBackPressed() {
        // Back is handed to the presenter to clear its state instead of navigating from here.
        presenter.clearAll();
    }
}
