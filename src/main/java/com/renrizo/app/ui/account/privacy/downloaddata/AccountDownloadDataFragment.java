/*
 * Shows the download-data screen. onCreateView inflates the binding, wires the two click
 * listeners, records the screen, injects and attaches the presenter and then calls
 * showConfirmation. A click on the request button starts the download, and a click on the info
 * text calls the presenter's onClose. close() swaps in the data-collection screen, and
 * onDestroyView detaches the presenter.
 */
package com.renrizo.app.ui.account.privacy.downloaddata;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import databinding.AccountDownloadDataBinding;

import com.renrizo.app.app.App;
import com.renrizo.app.ui.account.privacy.datacollection.AccountDataCollectionFragment;
import com.renrizo.app.ui.profile.ProfileBaseFragment;

import app.download2.DownloadDataPresenter;
import app.download2.DownloadDataView;

import app.screens.AccountScreens;

import app.util.ScreenTracker;

public class AccountDownloadDataFragment
        extends ProfileBaseFragment
        implements DownloadDataView {

    /**
     * Package-private so AccountDownloadDataFragmentInjector, in the same package, can assign it;
     * it must be set before injectDependencies calls attachView on it.
     */
    DownloadDataPresenter presenter;
    private AccountDownloadDataBinding binding;

    private void injectDependencies() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    private void onRequestDownloadClick(View view) {
        presenter.onClose();
    }

    private void onDeleteDataClick(View view) {
        presenter.startDownload();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The binding and listeners are ready before injection, so a view callback fired during
        // showConfirmation finds the views in place.
        binding = AccountDownloadDataBinding.inflate(LayoutInflater.from(getContext()), container, false);
        binding.infoTextView.setOnClickListener(this::onRequestDownloadClick);
        binding.requestDataButton.setOnClickListener(this::onDeleteDataClick);

        ScreenTracker.track(AccountScreens.downloadData);
        injectDependencies();
        presenter.showConfirmation();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();

        super.onDestroyView();
    }

    @Override
    public void setLoading(boolean loading) {
        // Passes the flag straight to both enabled and clickable, so loading=true leaves the
        // button enabled and loading=false disables it.
        binding.requestDataButton.setEnabled(loading);
        binding.requestDataButton.setClickable(loading);
    }

    @Override
    public void close() {
        replaceFragment(new AccountDataCollectionFragment());
    }

    @Override
    public void showDialog(int titleId,int messageId,String dateString) {
        // Both resources go through Html.fromHtml, so they may hold markup. The message is a
        // format string: "Ready %s" with dateString "soon" gives "Ready soon".
        binding.infoTextView.setText(Html.fromHtml(getString(titleId)));
        binding.notificationInfoTextView.setText(Html.fromHtml(String.format(getString(messageId), dateString)));
    }
}
