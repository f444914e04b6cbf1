/*
 * Presenter contract for the cards screen: loading cards, reacting to tab selection, and passing
 * notifications, title, tab state, loading and action flags on to a CardsView.
 */
package app.cards;

import mvp.MvpPresenter;

import notification.NotificationParams;

public interface CardsPresenter extends MvpPresenter<CardsView> {

    void hideEmptyState();
    void loadCards();

    void onTabSelected(int selectedTab);

    void showNotification(NotificationParams notificationLabel);

    void hideLoading();

    void setTitle(int resId);

    void setTabState(int selectedTab, int totalTabs);

    void setActionsEnabled(boolean enabled);
}
