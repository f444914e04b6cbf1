/*
 * Presenter for the add-card screen. It forwards click, card-type, NFC-state and tag-read
 * callbacks to AddCardView, and maps a card type to an icon resource through CardIcons.
 */
package app.card.add;

import com.renrizo.app.R;

import mvp.BasePresenter;
import app.card.CardIcons;
import app.payment2.CreditCard;

/** Add a new card screen. */
public class AddCardPresenter extends BasePresenter<AddCardView> {

  public void onAddCardClicked() {
    // Show NFC prompt
    view.showNfcPrompt();

    // Update title
    view.setToolbarTitle(R.string.add_new_card);

  }

  public void onCardTypeChanged(CreditCard.CardType type) {
    int icon = CardIcons.getCardIcon(type);
    view.showCardIcon(icon);
  }

  public void onNfcDisabled() {
    view.setNfcEnabled(false);
  }

  public void onNfcEnabled() {
    view.setNfcEnabled(true);
  }

  public void onTagRead(String uid) {
    // A null uid leaves the view unchanged, so no tag id is shown.
    if (uid == null) {
      return;
    }

    view.showTagId(uid);
  }

}
