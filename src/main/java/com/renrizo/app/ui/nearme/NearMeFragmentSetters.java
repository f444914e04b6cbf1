/*
 * Static setters assign NearMeFragment's three package-private dependency fields from outside the
 * instance, one field per method, without any checks.
 */
package com.renrizo.app.ui.nearme;

import app.data.local.SessionRepository;
import app.nearme.NearMePresenter;
import app.util.DistanceFormatter;

public final class NearMeFragmentSetters {
   public static void setHelper(NearMeFragment instance, DistanceFormatter helper) {
      instance.helper = helper;
   }

   public static void setProvider(NearMeFragment instance, SessionRepository provider) {
      instance.provider = provider;
   }

   public static void setPresenter(NearMeFragment instance, NearMePresenter presenter) {
      instance.presenter = presenter;
   }
}
