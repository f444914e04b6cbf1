/*
 * Finishes a payment redirect in the add-funds flow by popping the back stack down to and
 * including the entry named after the amount fragment's class, so the whole flow closes at once.
 */
package com.renrizo.app.ui.memberships.addfunds.redirect;

import androidx.fragment.app.FragmentManager;

import com.renrizo.app.ui.memberships.addfunds.amount.MembershipsAddFundsAmountFragment;
import com.renrizo.app.ui.payment.redirect.PaymentRedirectFragment;

public class MembershipsAddFundsRedirectFragment extends PaymentRedirectFragment {

    @Override
    public void onRedirectComplete() {
        getParentFragmentManager().popBackStack(MembershipsAddFundsAmountFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
