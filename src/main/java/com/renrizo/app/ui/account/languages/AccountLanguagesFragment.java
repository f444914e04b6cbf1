/*
 * Shows a list of languages on the account screen and hands the user's pick to a
 * LanguagePresenter. onCreateView tracks the screen, injects and attaches the presenter, then asks
 * it to load languages. The presenter answers through showLanguages, and onLanguageChosen passes a
 * choice back to changeLanguage. onLanguageApplied shows a restart notice, and a press on its
 * button ends in onCloseRequested. The presenter stays attached from view creation until
 * onDestroyView detaches it.
 */
package com.renrizo.app.ui.account.languages;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.ui.profile.ProfileBaseFragment;

import language.Language;
import app.language.ui.LanguageAdapter;
import app.language.ui.LanguagePresenter;
import app.language.ui.LanguageView;
import app.screens.AccountScreens;
import app.util.DialogUtils;
import app.util.ScreenTracker;
import databinding.AccountLanguagesBinding;

import java.util.List;

public class AccountLanguagesFragment extends ProfileBaseFragment implements LanguageView,
        DialogInterface.OnClickListener {

    private AccountLanguagesBinding binding;

    /**
     * Package-private so AccountLanguagesFragmentInjector in the same package can assign it; it
     * must be set before injectDependencies calls attachView on it.
     */
    LanguagePresenter presenter;

    @Override
    public void showProgress(boolean isLoading) {
        // The overlay takes clicks only while nothing is loading: true gives setClickable(false)
        // and false gives setClickable(true).
        binding.overlayFrameLayout.setClickable(!isLoading);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = AccountLanguagesBinding.inflate(LayoutInflater.from(getContext()), container, false);

        ScreenTracker.trackScreen(AccountScreens.languages);

        // Injection must come before loadLanguages, because presenter is null until then and the
        // presenter's reply needs an attached view.
        injectDependencies();
        presenter.loadLanguages();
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

    @Override
    public void showLanguages(List<Language> languages, Language tag) {
        // A new adapter is built on every call, with this fragment as its callback target and the
        // selected language passed along with the list.
        LanguageAdapter adapter = new LanguageAdapter(this);
        adapter.setLanguages(languages, tag);

        binding.languagesRecyclerView.setAdapter(adapter);

        binding.languagesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onLanguageChosen(Language tag) {
        presenter.changeLanguage(tag);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        presenter.onCloseRequested();
    }

    @Override
    public void onLanguageApplied() {
        DialogUtils.showMessageDialog(getActivity(),
                R.string.language_change_requires_restarting_the_app,
                R.string.ok,
                this);
    }
}
