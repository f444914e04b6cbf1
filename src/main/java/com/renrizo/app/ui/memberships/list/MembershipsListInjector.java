package com.renrizo.app.ui.memberships.list;

public final class MembershipsListInjector {

    public static void inject(MembershipsListCoreFragment fragment, MembershipsListPresenter presenter) {
       fragment.presenter = presenter;
    }
}
