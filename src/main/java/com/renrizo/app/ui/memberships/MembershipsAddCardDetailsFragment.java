/*
 * Reuses the payment add-card screen for memberships, but closes as soon as a card would be shown.
 */
package com.renrizo.app.ui.memberships;

import com.renrizo.app.ui.payment.addcard.details.PaymentAddCardDetailsFragment;

import app.payment2.CreditCard;

public class MembershipsAddCardDetailsFragment extends PaymentAddCardDetailsFragment {

	@Override
	public void showCard(CreditCard card) {
		finish();
	}
}
