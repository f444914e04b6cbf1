/*
 * Drives a CardsView from an RfidRepository, using the view field inherited from BasePresenter.
 * loadCards prepares the screen, then subscribes to the repository's card stream. A successful
 * result switches the screen between the card list and an empty state, and an error shows a
 * notification. The remaining public methods pass their arguments straight to the view, except
 * onTabSelected, which picks list visibility and toolbar icon from the tab number.
 */
package app.cards;

import com.renrizo.app.R;
import com.renrizo.app.uitopnotification.TopNotification;

import java.util.List;

import app.data.rfid.RfidRepository;

import mvp.BasePresenter;

import notification.NotificationParams;

import rfid.RfidCard;

public class CardsPresenterImpl extends BasePresenter<CardsView> implements CardsPresenter {

    private RfidRepository cardRepository;

    public CardsPresenterImpl(RfidRepository cardRepository) {
        this.cardRepository = cardRepository;
    }

    @Override
    public void hideEmptyState() {
        view.setEmptyStateVisible(false);
        view.setListVisible(false);
    }

    @Override
    public void loadCards() {

        // The loading state is shown before subscribing, so if the stream emits at once, the
        // hideLoading in onCardsLoaded still runs after it.
        view.setTitle(R.string.access_cards);
        view.showNotification(new TopNotification.Builder().setType(10).build());
        view.showCardsLoading();
        cardRepository.getCards()
                .subscribe(this::onCardsLoaded, this::onCardsError);
    }

    private void onCardsLoaded(List<RfidCard> cards) {
        // An empty list shows the empty state instead of the list; a non-empty list is shown
        // clickable.
        if (cards.size() > 0) {
            view.showCards(cards, true);
            view.setListVisible(true);
        } else {
            view.setEmptyStateVisible(true);
            view.setListVisible(false);
        }
        view.hideLoading();
    }

    private void onCardsError(Throwable throwable) {
        // Any exception thrown while showing the error notification is printed and swallowed, so
        // the error callback itself does not throw.
        try {
            view.showNotification(new TopNotification.Builder().setType(21).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTabSelected(int selectedTab) {
        // Tab 1 shows the list with the add icon, tab 2 shows it with the delete icon, and any
        // other value hides the list; add is re-enabled in every case.
        switch (selectedTab) {
            case 1:
                view.setListVisible(true);
                view.setToolbarIcon(R.drawable.ic_toolbar_add);
                break;
            case 2:
                view.setListVisible(true);
                view.setToolbarIcon(R.drawable.ic_toolbar_delete);
                break;
            default:
                view.setListVisible(false);
        }
        view.setAddEnabled(true);
    }

    @Override
    public void showNotification(NotificationParams notificationLabel) {
        view.showNotification(notificationLabel);
    }

    @Override
    public void hideLoading() {
        view.hideLoading();
    }

    @Override
    public void setTitle(int resId) {
        view.setTitle(resId);
    }

    @Override
    public void setTabState(int selectedTab, int totalTabs) {
        view.setTabState(selectedTab, totalTabs);
    }

    @Override
    public void setActionsEnabled(boolean enabled) {
        view.setAddEnabled(enabled);
    }
}
