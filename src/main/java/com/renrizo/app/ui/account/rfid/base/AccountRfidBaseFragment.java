/*
 * Gives the RFID card fragments a shared CardsPresenter, which AccountRfidActivity sets through
 * setPresenter. Every HelpView callback implemented here except showEmptyState forwards to a
 * single presenter method, for example setSelectedTab to setTitle and scrollToPosition to
 * setTabState. Any forwarding call made before setPresenter meets a null presenter, so
 * setPresenter must come first.
 */
package com.renrizo.app.ui.account.rfid.base;

import androidx.fragment.app.Fragment;

import app.cards.CardsPresenter;

import notification.NotificationParams;

import view.HelpView;

public abstract class AccountRfidBaseFragment extends Fragment implements HelpView {

    protected CardsPresenter presenter;

    @Override
    public void showEmptyState() {
    }

    @Override
    public void showContent() {
        presenter.hideEmptyState();
    }

    @Override
    public void hideKeyboard() {
        presenter.loadCards();
    }

    @Override
    public void showTitle(int titleId) {
        presenter.onTabSelected(titleId);
    }

    @Override
    public void showItems(NotificationParams buttons) {
        presenter.showNotification(buttons);
    }

    @Override
    public void dismiss() {
        presenter.hideLoading();
    }

    public void setPresenter(CardsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setSelectedTab(int titleId) {
        presenter.setTitle(titleId);
    }

    @Override
    public void scrollToPosition(int resultCode, int errorId) {
        presenter.setTabState(resultCode, errorId);
    }

    @Override
    public void setRefreshing(boolean enabled) {
        presenter.setActionsEnabled(enabled);
    }
}
