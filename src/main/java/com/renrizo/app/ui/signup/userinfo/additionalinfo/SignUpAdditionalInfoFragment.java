/*
 * Builds a sign-up form whose text, dropdown, date and custom value fields are added to
 * fieldsLayout at the presenter's request. Every edit event (a text change, a dropdown selection
 * or a date change) gathers the current SignUpField children and asks the presenter to validate
 * them. On dismiss it submits those fields together with the first ValueInputView found. The
 * presenter is injected and attached in onCreateView before start and initFields, and detached in
 * onDestroyView.
 */
package com.renrizo.app.ui.signup.userinfo.additionalinfo;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import com.renrizo.app.app.App;
import com.renrizo.app.ui.signup.base.SignUpFragment;

import databinding.SignUpAdditionalInfoBinding;

import app.network4.CustomField;

import app.signup.view.DateField;
import app.signup.view.DropdownField;
import app.signup.view.SignUpField;
import app.signup.view.TextField;

import app.ui.widget.ValueInputView;

import signupinfo.AdditionalInfoPresenter;
import signupinfo.AdditionalInfoView;

import prompt.Dismissable;

import java.util.ArrayList;
import java.util.List;

public class SignUpAdditionalInfoFragment extends SignUpFragment implements AdditionalInfoView,
        Dismissable, TextWatcher, AdapterView.OnItemSelectedListener, DateField.OnChangeListener {

    /**
     * Package-private so that SignUpAdditionalInfoFragmentInjector can assign it before attachView
     * runs.
     */
    AdditionalInfoPresenter presenter;

    private SignUpAdditionalInfoBinding binding;

    private void initPresenter() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void onValidate() {
        // Revalidates every SignUpField currently in the layout.
        presenter.validateFields(collectFieldViews());
    }

    @Override
    public void addSpinnerField(CustomField field) {
        Context context = getActivity();
        // getActivity() is null once the fragment is detached, so the field is silently dropped
        // then, as it is for a null field.
        if (context == null || field == null) return;

        Spinner fieldView = new DropdownField(context, field);
        // Selections reach onItemSelected, which revalidates the form.
        fieldView.setOnItemSelectedListener(this);

        binding.fieldsLayout.addView(fieldView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = SignUpAdditionalInfoBinding.inflate(LayoutInflater.from(getContext()), container, false);

        initPresenter();

        // Registers this fragment, as Dismissable, with the description view.
        binding.descriptionView.setCallback(this);

        presenter.start();

        // collectFieldViews reads the layout at this moment, so initFields only gets SignUpField
        // views already added, for example during start.
        presenter.initFields(collectFieldViews());
        return binding.getRoot();
    }

    @Override
    public void addCustomField() {
        // No listener is attached here, so edits in this view do not trigger validation from this
        // fragment.
        ValueInputView fieldView = new ValueInputView(getActivity());
        binding.fieldsLayout.addView(fieldView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void setFieldValue(SignUpField signUpField, String value) {
        // Delegates to the field, which renders the value itself.
        signUpField.setValue(value);
    }

    @Override
    public void onValueChanged() {
        // Called by DateField listeners; revalidates all fields, not only the one that changed.
        presenter.validateFields(collectFieldViews());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // A text change in any TextField revalidates the whole form.
        presenter.validateFields(collectFieldViews());
    }

    @Override
    public void addChoiceField(CustomField field) {
        Context context = getActivity();
        if (context == null || field == null) return;

        // Despite the method name, a DateField is created; its changes reach onValueChanged.
        DateField fieldView = new DateField(context, field);
        fieldView.setListener(this);
        binding.fieldsLayout.addView(fieldView);
    }

    @Override
    public void setButtonVisible(boolean loading) {
        // The flag is passed unchanged to the description view's presenter.
        binding.descriptionView.getPresenter().setButtonVisible(loading);
    }

    @Override
    public void hideLoading() {
        // Moves focus to the root layout, taking it off any field, before the base class hides
        // loading.
        binding.rootLayout.requestFocus();
        super.hideLoading();
    }

    @Override
    public void addTextField(CustomField field) {
        Context context = getActivity();
        if (context == null || field == null) return;

        EditText fieldView = new TextField(context, field);
        fieldView.addTextChangedListener(this);
        binding.fieldsLayout.addView(fieldView);
    }

    @Override
    public String getScreenName() {
        return "AdditionalInfo";
    }

    @Override
    public void setupTitle() {
        setTitleRes(com.renrizo.app.R.string.additional_info);
    }

    @Override
    public void onPageChanged(int pageIndex) {
    }

    @Override
    public void setCustomFieldValue(String value) {
        // Has no effect when no ValueInputView has been added.
        ValueInputView fieldView = findCustomFieldView();
        if (fieldView != null) {
            fieldView.setValue(value);
        }
    }

    @Override
    public void dismiss() {
        // The custom field argument is null when no ValueInputView exists.
        presenter.submit(collectFieldViews(), findCustomFieldView());
    }

    private ValueInputView findCustomFieldView() {
        // Returns the first ValueInputView in child order; any later ones are ignored.
        int childCount = binding.fieldsLayout.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View childAt = binding.fieldsLayout.getChildAt(i);
            if (childAt instanceof ValueInputView) {
                return (ValueInputView) childAt;
            }
        }

        return null;
    }

    protected List<SignUpField> collectFieldViews() {
        // Builds a new list on each call, in layout order, holding only children that implement
        // SignUpField; it is empty when there are none.
        List<SignUpField> fields = new ArrayList<>();
        int childCount = binding.fieldsLayout.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View childAt = binding.fieldsLayout.getChildAt(i);
            if (childAt instanceof SignUpField) {
                fields.add((SignUpField) childAt);
            }
        }

        return fields;
    }

    @Override
    public void onAfterCreate() {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only dropdown selections are handled; the background is refreshed before the form is
        // revalidated.
        if (parent instanceof DropdownField) {
            ((DropdownField) parent).refreshBackground();

            presenter.validateFields(collectFieldViews());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
