/*
 * Password step of sign-up, a fragment that sends password edits to a CommentPresenter and shows
 * the presenter's responses through the description view. onCreateView inflates the binding. It
 * then has the app component inject this fragment and attaches it as the presenter's view. Only
 * after that does it register the text watcher and the description view callback, and
 * onDestroyView detaches the view again. Each edit reports the field's own validity to the
 * presenter, and dismiss submits the typed text. The other CommentView methods apply presenter
 * requests to the description view or the password field.
 */
package com.renrizo.app.ui.signup.userinfo.password;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.comment.CommentPresenter;
import app.comment.CommentView;

import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.ui.signup.base.SignUpFragment;

import databinding.SignUpPasswordBinding;

import prompt.Dismissable;

public class SignUpPasswordFragment extends SignUpFragment implements CommentView, Dismissable, TextWatcher {
    private SignUpPasswordBinding binding;

    CommentPresenter presenter;

    /**
     * Called from onCreateView before the text watcher and callback are registered, so no edit or
     * dismiss reaches presenter before attachView has run.
     */
    private void injectDependencies() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = SignUpPasswordBinding.inflate(LayoutInflater.from(getContext()), container, false);
        injectDependencies();

        binding.passwordEditText.addTextChangedListener(this);
        binding.descriptionView.setCallback(this);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void dismissProgress() {
        // Empties the password field. Because this fragment is the field's watcher, the clear also
        // triggers afterTextChanged, which reports the new validity.
        binding.passwordEditText.setText("");
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.clearComment();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after every edit, including programmatic ones. Submit availability follows only the
        // field's own isValid check, not the text itself.
        presenter.setSubmitEnabled(binding.passwordEditText.isValid());
    }

    @Override
    public void dismiss() {
        // Submits the field's current text exactly as typed. No validity check is made here.
        presenter.submitComment(binding.passwordEditText.getText().toString());
    }

    @Override
    public void setSubmitEnabled(boolean visible) {
        // Besides setting the button's visibility, each call also restores the description view's
        // description.
        binding.descriptionView.getPresenter().setButtonVisible(visible);
        binding.descriptionView.getPresenter().restoreDescription();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void clearInput() {
        // Clearing the input here only moves focus to the password field. The text itself is left
        // in place.
        focusTextField(binding.passwordEditText);
    }

    @Override
    public void showError(String error) {
        binding.descriptionView.getPresenter().showError(error);
    }

    @Override
    public void setLoading(boolean loading) {
        // The loading flag is passed unchanged as the button's enabled state.
        binding.descriptionView.getPresenter().setButtonEnabled(loading);
    }

    @Override
    public String getScreenName() {
        return "Password";
    }

    @Override
    public void setupTitle() {
        setTitleRes(R.string.create_a_password);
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
}
