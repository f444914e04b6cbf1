/*
 * Writes the three injected dependencies into the details fragment's package-private fields. They
 * must be set before onCreateView uses them to attach presenters and build the list adapter.
 */
package com.renrizo.app.ui.memberships.details.info;

import app.memberships.MembershipsPresenter;

import signup.flow.SignUpNavigator;

import app.util.CurrencyFormatter;

// Sets the fragment's injected fields.
public final class MembershipsDetailsFragmentSetters {
  public static void setAdapterFactory(MembershipsDetailsFragment fragment,
      CurrencyFormatter adapterFactory) {
    fragment.adapterFactory = adapterFactory;
  }

  public static void setPresenter(MembershipsDetailsFragment fragment,
      MembershipsPresenter presenter) {
    fragment.presenter = presenter;
  }

  public static void setNetworkPresenter(MembershipsDetailsFragment fragment,
      SignUpNavigator networkPresenter) {
    fragment.networkPresenter = networkPresenter;
  }
}
