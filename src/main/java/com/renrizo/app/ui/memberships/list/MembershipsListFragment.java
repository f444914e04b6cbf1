/*
 * Final concrete list screen; the core fragment casts itself to this type for injection.
 */
package com.renrizo.app.ui.memberships.list;

public final class MembershipsListFragment extends MembershipsListCoreFragment {

}
