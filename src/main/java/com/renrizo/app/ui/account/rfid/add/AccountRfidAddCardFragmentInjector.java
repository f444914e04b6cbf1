package com.renrizo.app.ui.account.rfid.add;

import app.card.add.AddCardPresenter;

public final class AccountRfidAddCardFragmentInjector {
  public static void injectPresenter(AccountRfidAddCardFragment instance, AddCardPresenter presenter) {
    instance.presenter2 = presenter;
  }
}
