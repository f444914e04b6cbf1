/*
 * Writes the injected MembershipPresenter and SignUpNavigator into the status fragment's
 * package-private fields, which initPresenter then attaches in onCreateView.
 */
package com.renrizo.app.ui.memberships.details.status;

import app.memberships2.MembershipPresenter;

import signup.flow.SignUpNavigator;

// Sets the fragment's injected fields.
public final class MembershipsStatusFragmentSetters {
  public static void setPresenter(MembershipsStatusFragment fragment,
      MembershipPresenter presenter) {
    fragment.presenter = presenter;
  }

  public static void setNetworkPresenter(MembershipsStatusFragment fragment,
      SignUpNavigator networkPresenter) {
    fragment.networkPresenter = networkPresenter;
  }
}
