/*
 * Fills the ride status view from three sources: the account provider's network and payment plan,
 * and the session's logged-in user. The presenter also closes the view on dismiss or back.
 * refreshState reads all three sources first and writes to the view only when none of them is
 * null.
 */
package app.ride.status;

import app.data.local.SessionRepository;
import app.model.User;
import app.network4.Network;
import app.util.AccountProvider;
import app.util.CurrencyFormatter;
import app.payment.PaymentPlan;

public class RideStatusPresenter extends RideStatusBase {

	private SessionRepository session;
	private AccountProvider accountProvider;
	private CurrencyFormatter colorResolver;

	public RideStatusPresenter(SessionRepository sessionRepository, AccountProvider accountProvider, CurrencyFormatter colorResolver) {
		this.session = sessionRepository;
		this.accountProvider = accountProvider;
		this.colorResolver = colorResolver;
	}

	/**
	 * Reads all three sources before touching the view. If any of them is null it returns early,
	 * and the view keeps whatever it showed before. Otherwise it pushes network details, the
	 * formatted color string, the pin code and the email confirmation flag, then sets the enabled
	 * state to false.
	 */
	public void refreshState() {
		Network network = accountProvider.getNetwork();
		PaymentPlan paymentPlan = accountProvider.getPaymentPlan();
		User currentUser = session.getLoggedUser();

		if(paymentPlan == null || network == null || currentUser == null) {
			return;
		}

		view.setUserName(network.getDetails().getIconUrl());
		view.setNetworkName(network.getDetails().getName());
		view.setUserEmail(network.getDetails().getContactEmail());
		view.setAccentColor("#" + colorResolver.formatWithPattern(currentUser.getId(), "#000000"));
		view.setSummary(currentUser.getPinCode());
		view.setNotificationsEnabled(paymentPlan.isEmailConfirmationRequired());
		view.setEnabledState(false);
	}

	public void onDismissClicked() {
		view.dismiss();
	}


	public void onBackPressed() {
		view.dismiss();
	}

}
