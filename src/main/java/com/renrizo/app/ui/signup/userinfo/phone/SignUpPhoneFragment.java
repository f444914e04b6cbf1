/*
 * Phone step of sign-up, a fragment that pairs a calling-code country view with a number field and
 * forwards both to a SignUpPhonePresenter. onCreateView inflates the binding and wires the country
 * click. It then has the app component inject this fragment and attaches it to the presenter, and
 * only afterwards registers the text watcher and the description view callback. Every edit sends
 * the current calling code together with the text, and dismiss submits the same pair. A country
 * tap goes to the presenter. showCountrySelection pushes a country list with this fragment as its
 * listener, and onPlanSelected receives the choice.
 */
package com.renrizo.app.ui.signup.userinfo.phone;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import app.plans.PlanSelectionListener;
import app.ui.ActivityUtils;

import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.ui.signup.base.SignUpFragment;
import com.renrizo.app.ui.signup.userinfo.phone.countries.SignUpPhoneCountriesFragment;

import databinding.SignUpPhoneBinding;

import country.Country;

import phone.SignUpPhonePresenter;
import phone.SignUpPhoneView;

import prompt.Dismissable;

public class SignUpPhoneFragment extends SignUpFragment implements SignUpPhoneView, Dismissable, PlanSelectionListener, TextWatcher {

    SignUpPhonePresenter presenter;

    private SignUpPhoneBinding binding;

    private void injectDependencies() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    private void onCountryClicked(View view) {
        presenter.onCountryClick();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = SignUpPhoneBinding.inflate(LayoutInflater.from(getContext()), container, false);

        binding.phoneCountryView.setOnClickListener(this::onCountryClicked);

        injectDependencies();

        binding.phoneNumberEditText.addTextChangedListener(this);
        binding.descriptionView.setCallback(this);
        return binding.getRoot();
    }

    /**
     * Restores the description view's description and leaves button visibility unchanged.
     */
    @Override
    public void refreshButton() {
        binding.descriptionView.getPresenter().restoreDescription();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void showCountrySelection() {
        // A fresh list is created on each call. It reports back to this fragment through
        // onPlanSelected.
        SignUpPhoneCountriesFragment countries = new SignUpPhoneCountriesFragment();
        countries.setListener(this);

        FragmentTransaction transaction = this.getParentFragmentManager().beginTransaction();
        // The list slides in from the bottom on entry and out to the bottom when popped. The two
        // zeros leave the exit and pop-enter transitions without animation.
        transaction.setCustomAnimations(R.animator.fragment_slide_in_from_bottom, 0, 0, R.animator.fragment_slide_out_to_bottom);
        // The list is added on top of content_frame_layout rather than replacing it. It is tagged
        // with its class name, and the back-stack entry lets back, or the list's own popBackStack
        // after a selection, remove it.
        transaction.add(R.id.content_frame_layout, countries, SignUpPhoneCountriesFragment.class.getName());
        transaction.addToBackStack(null);
        transaction.commit();
        // While the list is shown, the title asks for a country. onPlanSelected puts the phone
        // title back through setupTitle.
        setTitleRes(R.string.select_country);
    }

    @Override
    public void onPlanSelected(Country country) {
        // The country is set before the field is cleared. This matters because setText fires
        // afterTextChanged, so the presenter receives the new calling code with an empty number
        // and no number from the old code is kept.
        setupTitle();
        binding.phoneCountryView.setCountry(country);
        binding.phoneNumberEditText.setText("");

        focusTextField(binding.phoneNumberEditText);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter starts first. If the field then holds any text, the soft keyboard is
        // hidden rather than left open.
        presenter.start();
        if (binding.phoneNumberEditText.getText().length() > 0)
            ActivityUtils.hideKeyboard(getActivity());
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The calling code comes from the country view, not the text. A change of country alone
        // reaches the presenter only through the setText in onPlanSelected.
        presenter.onPhoneChanged(binding.phoneCountryView.getCallingCode(), editable.toString());
    }

    @Override
    public void setButtonVisible(boolean visible) {
        binding.descriptionView.getPresenter().setButtonVisible(visible);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void setLoading(boolean loading) {
        // The loading flag is passed unchanged as the button's enabled state.
        binding.descriptionView.getPresenter().setButtonEnabled(loading);
    }

    @Override
    public String getScreenName() {
        return "Phone";
    }

    @Override
    public void setupTitle() {
        setTitleRes(R.string.whats_your_phone_number);
    }

    @Override
    public void onPageChanged(int pageIndex) {

    }

    @Override
    public void onAfterCreate() {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void focusPhoneField() {
        focusTextField(binding.phoneNumberEditText);
    }

    @Override
    public void setCountryAndPhone(Country country, String number) {
        // setCountry ignores a null country and keeps the current one. The following setText fires
        // afterTextChanged, so the presenter hears this number back as an edit.
        binding.phoneCountryView.setCountry(country);
        binding.phoneNumberEditText.setText(number);
    }

    @Override
    public void showError(String error) {
        binding.descriptionView.getPresenter().showError(error);
    }

    @Override
    public void dismiss() {
        // Submits the current calling code with the number exactly as typed.
        presenter.submitPhone(binding.phoneCountryView.getCallingCode(), binding.phoneNumberEditText.getText().toString());
    }
}
