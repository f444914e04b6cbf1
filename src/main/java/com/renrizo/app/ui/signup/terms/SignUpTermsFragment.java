/*
 * Shows one legal text inside the sign-up flow. The integer argument "LegalType" picks both the
 * presenter load call and the screen title. The presenter is injected and attached in onCreateView
 * and detached in onDestroyView. It pushes text back through showHtml and toggles the footer and
 * the accept button through setLoading and setSaveEnabled. A load is tried on view creation, in
 * onAfterCreate and when page index 1 is shown, but it is skipped once the text view already holds
 * content.
 */
package com.renrizo.app.ui.signup.terms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrizo.app.app.App;
import com.renrizo.app.ui.signup.base.SignUpFragment;

import databinding.SignUpTermsBinding;

import markdown.MarkdownPresenter;
import markdown.MarkdownView;

public class SignUpTermsFragment extends SignUpFragment implements MarkdownView {

    /**
     * Package-private so that SignUpTermsFragmentInjector, in the same package, can assign it; it
     * must be set before initPresenter calls attachView.
     */
    MarkdownPresenter presenter;

    /**
     * Assigned in onCreateView, so every method that reads it assumes the view has been created.
     */
    private SignUpTermsBinding binding;

    private void initPresenter() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    private void loadLegalContent() {
        // Stops the several load triggers from reloading text that is already shown.
        if (binding.termsWebView.hasContent()) {
            return;
        }

        Bundle arguments = getArguments();
        // Without arguments nothing is loaded.
        if (arguments == null) return;

        // 1 = terms of service, 2 = privacy policy, 3 = terms
        int type = arguments.getInt("LegalType", -1);
        // A missing key gives -1, which matches no case and loads nothing; for example, LegalType
        // 2 calls loadNotes.
        switch (type) {
            case 1:
                presenter.loadHistory();
                break;
            case 2:
                presenter.loadNotes();
                break;
            case 3:
                presenter.loadProfile();
                break;
        }
    }

    private void onContinueClicked(View view) {
        presenter.onSearchClosed();
    }

    private void onBackClicked(View view) {
        presenter.onSearchOpened();
    }

    private void onSkipClicked(View view) {
        presenter.hideProgress();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The inflater is built from getContext() rather than taken from the parameter, and
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = SignUpTermsBinding.inflate(LayoutInflater.from(getContext()), container, false);
        binding.footer.termsTextView.setOnClickListener(this::onContinueClicked);
        binding.footer.privacyPolicyTextView.setOnClickListener(this::onBackClicked);
        binding.acceptButton.setOnClickListener(this::onSkipClicked);

        // The presenter must be attached before loadLegalContent, because that method calls it.
        initPresenter();
        loadLegalContent();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void setLoading(boolean loading) {
        // true shows the footer; false removes it from layout with GONE.
        binding.footer.getRoot().setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getScreenName() {
        return "Terms";
    }

    @Override
    public void setStatusIcon(int type) {
        // Opens a new terms screen whose arguments carry the given type under the same key that
        // loadLegalContent and setupTitle read.
        Bundle bundle = new Bundle();
        bundle.putInt("LegalType", type);
        openTermsScreen(bundle);
    }

    @Override
    public void setupTitle() {
        Bundle arguments = getArguments();
        if (arguments == null) return;

        // Uses the same key and default as loadLegalContent, so -1 leaves the title unchanged.
        int type = arguments.getInt("LegalType", -1);
        switch (type) {
            case 1:
                setTitleRes(com.renrizo.app.R.string.terms_of_service);
                break;
            case 2:
                setTitleRes(com.renrizo.app.R.string.privacy_policy);
                break;
            case 3:
                setTitleRes(com.renrizo.app.R.string.terms);
                break;
        }
    }

    @Override
    public void onPageChanged(int pageIndex) {
        // Only index 1 triggers a load; any other index does nothing.
        if (pageIndex == 1) {
            loadLegalContent();
        }
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
        binding.acceptButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAfterCreate() {
        loadLegalContent();
    }

    @Override
    public void showHtml(String spannable) {
        // The string is set as plain text on the view.
        binding.termsWebView.setText(spannable);
    }
}
