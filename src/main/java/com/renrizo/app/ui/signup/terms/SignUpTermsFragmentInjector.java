/*
 * Lets injection code outside the fragment assign its MarkdownPresenter field.
 */
package com.renrizo.app.ui.signup.terms;

import markdown.MarkdownPresenter;

public final class SignUpTermsFragmentInjector {

    public static void injectPresenter(SignUpTermsFragment target, MarkdownPresenter injectedValue) {
        target.presenter = injectedValue;
    }
}
