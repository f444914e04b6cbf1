/*
 * Closes the billing screen with finish() once the payment redirect reports completion.
 */
package com.renrizo.app.ui.billing;

import com.renrizo.app.ui.payment.redirect.PaymentRedirectFragment;

public class BillingPaymentRedirectFragment extends PaymentRedirectFragment {

    @Override
    public void onRedirectComplete() {
        finish();
    }
}
