/*
 * Hosts the account screens, titling the toolbar and showing the details fragment first.
 */
package com.renrizo.app.ui.account;

import android.os.Bundle;

import com.renrizo.app.R;
import com.renrizo.app.ui.account.details.AccountDetailsFragment;

import app.profile.ProfileActivity;

import app.util.ScreenTracker;

public class AccountActivity extends ProfileActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(R.string.my_account);
        showInitialFragment(new AccountDetailsFragment());
    }

    /**
     * Called from the details fragment: it logs out, calls dismissNotification2, and hands result
     * code 601 back to the caller before closing.
     */
    public void logoutAndFinish() {
        ScreenTracker.logout(this);
        dismissNotification2();

        setResult(601);
        finish();
    }

}
