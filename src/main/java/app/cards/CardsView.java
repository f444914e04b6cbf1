/*
 * Screen operations the cards presenter calls: toggling list, empty state and loading, setting
 * title, toolbar icon and tab state, showing notifications, and rendering RfidCard lists.
 */
package app.cards;

import java.util.List;

import mvp.BaseListView;

import notification.NotificationParams;

import rfid.RfidCard;

public interface CardsView extends BaseListView {

    void setAddEnabled(boolean enabled);

    void showCardsLoading();

    void setListVisible(boolean visible);

    void setToolbarIcon(int resId);

    void showNotification(NotificationParams notificationLabel);

    void hideLoading();

    void setTitle(int resId);

    void setTabState(int selectedTab, int totalTabs);

    void setEmptyStateVisible(boolean visible);

    void showCards(List<RfidCard> cards, boolean listClickable);

}
