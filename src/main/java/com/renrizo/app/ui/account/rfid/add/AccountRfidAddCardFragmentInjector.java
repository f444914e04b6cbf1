package com.renrizo.app.ui.account.rfid.add;

import addcard.AddCardPresenter;

public final class AccountRfidAddCardFragmentInjector {
  public static void injectPresenter(AccountRfidAddCardFragment instance, AddCardPresenter presenter) {
    instance.presenter2 = presenter;
  }
}
