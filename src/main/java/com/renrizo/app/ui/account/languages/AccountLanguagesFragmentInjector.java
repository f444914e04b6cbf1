/*
 * Sets the presenter field of an AccountLanguagesFragment, reaching it through package access
 * because the field is not private.
 */
package com.renrizo.app.ui.account.languages;

import app.language.ui.LanguagePresenter;

public final class AccountLanguagesFragmentInjector {
    public static void injectPresenter(AccountLanguagesFragment instance, LanguagePresenter presenter) {
        instance.presenter = presenter;
    }
}
