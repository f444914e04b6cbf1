/*
 * Public static hook that stores the given PromoCodePresenter in the fragment's package-private
 * presenter field.
 */
package com.renrizo.app.ui.memberships.promocode;

import promocode.PromoCodePresenter;

public final class MembershipsAddPromoCodeInjector {

    public static void injectPresenter(MembershipsAddPromoCodeFragment fragment, PromoCodePresenter presenter) {
        fragment.presenter = presenter;

    }
}
