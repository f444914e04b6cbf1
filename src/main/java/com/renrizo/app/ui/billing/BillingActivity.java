/*
 * Hosts billing: after the ProfileActivity setup in super.onCreate, it shows the invoice list as
 * the first fragment.
 */
package com.renrizo.app.ui.billing;

import android.os.Bundle;

import app.profile.ProfileActivity;

import com.renrizo.app.ui.billing.list.BillingInvoiceListFragment;

public class BillingActivity extends ProfileActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showInitialFragment(new BillingInvoiceListFragment());
    }
}
