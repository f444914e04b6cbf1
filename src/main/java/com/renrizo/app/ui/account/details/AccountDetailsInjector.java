/*
 * Assigns the presenter to the fragment's package-private field; sharing the package is what
 * grants that access.
 */
package com.renrizo.app.ui.account.details;

import app.account.AccountPresenter;

public final class AccountDetailsInjector {

    public final static void injectPresenter(AccountDetailsFragment target, AccountPresenter presenter) {
        target.presenter = presenter;
    }

}
