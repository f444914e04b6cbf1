/*
 * Drives the membership cards screen: toolbar setup, the progress indicator, and sorting cards
 * before they are shown. A tapped card is routed by type: CUSTOM opens the editor, PREDEFINED
 * shows a toast, and any other type is ignored.
 */
package app.membership;

import com.renrizo.app.R;

import java.util.Collections;
import java.util.List;

import app.sorting.LocationComparators;
import mvp.BasePresenter;
import rfid.RfidCard;

/**
 * Presenter for the membership cards screen
 */
public class MembershipCardsPresenter extends BasePresenter<MembershipCardsView> {

    public void showContent() {
        view.showContent();
    }

    public void initToolbar() {
        view.setSelectedTab(R.string.access_cards);
        view.showTitle(1);
    }

    public void initToolbarAndHideProgress() {
        view.setSelectedTab(R.string.access_cards);
        view.showTitle(1);
        view.hideProgress();
    }

    public void hideProgress() {
        view.hideProgress();
    }

    public void handleCardSelection(RfidCard rfidCard) {
        if (rfidCard != null) {
            switch (rfidCard.getType()) {
                case CUSTOM:
                    view.editCard(rfidCard);
                    break;
                case PREDEFINED:
                    // Duration 0 is Toast.LENGTH_SHORT.
                    view.showToast(R.string.you_cant_edit_this_membership_card, 0);
                    break;
                default:
                    break;
            }
        }
    }

    public void sortAndShowCards(List<RfidCard> list) {
        // Sorting happens in place, so the caller's list is reordered and that same instance goes
        // to showCards.
        Collections.sort(list, new LocationComparators.PaymentCardNameComparator());
        ((MembershipCardsView) view).showCards(list);
    }
}
