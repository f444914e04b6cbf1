package app.membership;

import java.util.List;

import rfid.RfidCard;

import view.HelpView;

/**
 * Screen contract for the access-card list: showing cards, reacting to a selection and opening a
 * card for editing.
 */
public interface MembershipCardsView extends HelpView {

    void onCardSelected(RfidCard rfidCard);

    void showCards(List<RfidCard> list);

    void editCard(RfidCard rfidCard);

    void hideProgress();

    /**
     * resId is a string resource id; duration is a Toast length.
     */
    void showToast(int resId, int duration);
}
