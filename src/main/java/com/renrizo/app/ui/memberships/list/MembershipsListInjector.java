/*
 * Public static hook that stores the given presenter in the fragment's package-private field.
 */
package com.renrizo.app.ui.memberships.list;

public final class MembershipsListInjector {

    public static void injectPresenter(MembershipsListCoreFragment fragment, MembershipsListPresenter presenter) {
       fragment.presenter = presenter;
    }
}
