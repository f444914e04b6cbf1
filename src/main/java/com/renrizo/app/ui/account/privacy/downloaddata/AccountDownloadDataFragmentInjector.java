/*
 * Sets the fragment's package-private presenter field directly, since both classes share this
 * package.
 */
package com.renrizo.app.ui.account.privacy.downloaddata;

import app.download2.DownloadDataPresenter;

public final class AccountDownloadDataFragmentInjector {
  public static void injectPresenter(AccountDownloadDataFragment instance, DownloadDataPresenter presenter) {
    instance.presenter = presenter;
  }
}
