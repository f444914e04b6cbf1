/*
 * Stores the given SponsorshipPresenter in SponsorshipActivity's package-private presenter field.
 */
package com.renrizo.app.uisponsorship;

import sponsorship.SponsorshipPresenter;

public final class SponsorshipInjector {

    public static void setPresenter(SponsorshipActivity instance, SponsorshipPresenter presenter) {
        instance.presenter = presenter;
    }
}
