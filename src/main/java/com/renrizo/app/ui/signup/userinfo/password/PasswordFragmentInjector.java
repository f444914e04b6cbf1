/*
 * Stores a given CommentPresenter into the presenter field of a SignUpPasswordFragment.
 */
package com.renrizo.app.ui.signup.userinfo.password;

import app.comment.CommentPresenter;

public final class PasswordFragmentInjector {
  public static void injectPresenter(SignUpPasswordFragment target, CommentPresenter presenter) {
    target.presenter = presenter;
  }
}
