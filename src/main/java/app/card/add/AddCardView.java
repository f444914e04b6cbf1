package app.card.add;

import app.profile.ProfileView;

/** Add a new card screen. */
public interface AddCardView extends ProfileView {

  /** Show tag ID */
  void showTagId(String id);

  /** Show NFC prompt */
  void showNfcPrompt();

  /** Set NFC state enabled/disabled */
  void setNfcEnabled(boolean enabled);

  /** Show card icon */
  void showCardIcon(int resId);

}
