/*
 * Assigns the DownloadPresenter into an AccountDataCollectionFragment through package access,
 * because the field is not private.
 */
package com.renrizo.app.ui.account.privacy.datacollection;

import app.download.DownloadPresenter;

public final class AccountDataCollectionFragmentInjector {
    public static void injectPresenter(AccountDataCollectionFragment instance, DownloadPresenter presenter) {
        instance.presenter = presenter;
    }
}
