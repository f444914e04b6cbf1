/*
 * Memberships screen host: sets the toolbar title, then opens the memberships list, or, when the
 * intent carries a NetworkId, the details fragment for that network with the id as its argument.
 * It also reads an optional Location parcelable from the intent extras.
 */
package com.renrizo.app.ui.memberships;

import android.location.Location;
import android.os.Bundle;

import com.renrizo.app.R;
import com.renrizo.app.ui.memberships.details.info.MembershipsDetailsFragment;
import com.renrizo.app.ui.memberships.list.MembershipsListFragment;
import com.renrizo.app.ui.profile.ProfileBaseFragment;

import app.profile.ProfileActivity;

public class MembershipsActivity extends ProfileActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setToolbarTitle(R.string.memberships);
		showStartFragment();
	}

	private void showStartFragment() {
		// -1 is both the default and the getInt fallback, so a missing extra and an explicit -1
		// both open the list.
		int networkId = -1;
		if (getIntent() != null && getIntent().getExtras() != null) {
			networkId = getIntent().getExtras().getInt("NetworkId", -1);
		}

		ProfileBaseFragment fragment;
		if (networkId == -1) {
			fragment = new MembershipsListFragment();
		} else {
			fragment = new MembershipsDetailsFragment();
			Bundle args = new Bundle();
			args.putInt("NetworkId", networkId);
			fragment.setArguments(args);
		}

		showInitialFragment(fragment);
	}

	public Location getLocationExtra() {
		// Returns null when there are no extras or no Location entry in them.
		Bundle intentExtras = getIntent().getExtras();

		if (intentExtras == null) {
			return null;
		}

		return intentExtras.getParcelable("Location");
	}
}
