/*
 * Static setters assign the five package-private dependencies of PaymentAddCardDetailsFragment,
 * one per method, without checks. The fields are declared on the abstract base class, so these
 * setters serve both the billing and memberships subclasses. Context, resolver and analytics are
 * read in onViewCreated, where they go to the payment presenter factory.
 */
package com.renrizo.app.ui.payment.addcard.details;

import android.content.Context;

import app.data.local.SessionRepository;
import app.invoices.InvoiceRepository;
import app.repository.AppRepository;
import app.ui.payment.PaymentPresenter;

public final class PaymentAddCardDetailsFragmentSetters {
   public static void setContext(PaymentAddCardDetailsFragment instance, Context context) {
      instance.context = context;
   }

   public static void setAnalytics(PaymentAddCardDetailsFragment instance,
         InvoiceRepository analytics) {
      instance.analytics = analytics;
   }

   public static void setProvider(PaymentAddCardDetailsFragment instance,
         SessionRepository provider) {
      instance.provider = provider;
   }

   public static void setPresenter(PaymentAddCardDetailsFragment instance,
         PaymentPresenter presenter) {
      instance.presenter = presenter;
   }

   public static void setResolver(PaymentAddCardDetailsFragment instance,
         AppRepository resolver) {
      instance.resolver = resolver;
   }
}
