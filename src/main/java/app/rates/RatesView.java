package app.rates;

import app.profile.ProfileView;

import java.util.List;

/**
 * A view that shows rate rows.
 */
public interface RatesView extends ProfileView {

	/**
	 * Receives the complete row list built by RatesPresenter, header row first.
	 */
	public void showItems(List<RateItem> items);

}
