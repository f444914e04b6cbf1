/*
 * Writes the presenter into the fragment's package-private field, so that field must stay
 * non-private.
 */
package com.renrizo.app.ui.account.rfid.list;

import app.membership.MembershipCardsPresenter;

public final class AccountRfidCardListInjector {
  public static void injectPresenter(AccountRfidCardListFragment target,
      MembershipCardsPresenter presenter) {
    target.presenter = presenter;
  }
}
