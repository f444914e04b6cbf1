package app.rates;

import android.content.Context;

import com.renrizo.app.R;
import com.renrizo.app.app.App;

import java.util.ArrayList;
import java.util.List;

import app.network4.Network;
import app.util.PlanFormatter;
import app.util.ScreenTracker;
import app.util.TimeFormatter;
import mvp.BasePresenter;
import app.payment.PaymentPlan;

/**
 * A presenter for the rates view.
 *
 */
public class RatesPresenter extends BasePresenter<RatesView> {

	private TimeFormatter dateFormatter;
	private PlanFormatter planFormatter;

	public RatesPresenter(TimeFormatter dateFormatter, PlanFormatter planFormatter) {
		super();
		this.dateFormatter = dateFormatter;
		this.planFormatter = planFormatter;
	}

	public void present(Network network) {
		// Does nothing, leaving the view unchanged, when the network or its plan is null.
		if (network != null && network.getDetails().getPaymentPlan() != null) {
			List<RateItem> items = buildRows(network);
			view.showItems(items);
		}
	}

	public void showTitle() {
		view.setToolbarTitle(R.string.rates);
	}

	/**
	 * Builds the Rates table rows based on Payment Plan data.
	 * @param network Network containing Payment Plan
	 * @return List of table rows
	 */
	private List<RateItem> buildRows(Network network) {
		List<RateItem> items = new ArrayList<>();
		PaymentPlan plan = network.getDetails().getPaymentPlan();
		// The plan name always comes first, as a header row.
		RateItem planRow =
				new RateItem(plan.getName(), RateItem.RowType.HEADER);
		items.add(planRow);
		// The plan type picks the fare rows. Seasonal plans get a fare row and, if dated, a
		// valid-until row. Pay-as-you-go plans get only a setup fee row, and only when that fee is
		// positive. Every other type gets a fare row.
		switch (plan.getType()) {
		case SEASONAL:
			addSeasonalFareRow(items, plan, network);
			addValidUntilRow(items, plan, network.getDetails().getTimezone());
			break;
		case PAY_AS_YOU_GO:
			addSetupFeeRow(items, plan, network);
			break;
		default:
			addPayAsYouGoFareRow(items, plan, network);
			break;
		}
		// The rows after the type-specific block appear in this fixed order for every plan. The
		// description row, if any, is always last.
		addTripFeeRow(items, plan, network);
		addFreeTimeRow(items, plan);
		addHourlyRateRow(items, plan, network);
		addOutOfHubFeeRow(items, plan, network);
		addOutOfSystemAreaFeeRow(items, plan, network);
		addDescriptionRow(items, plan);
		return items;
	}

	/**
	 * Adds the free time row if the plan has free time.
	 *
	 * @param plan Plan to check
	 */
	private void addFreeTimeRow(List<RateItem> items, PaymentPlan plan) {
		// Zero or negative free time adds no row. The label is free_time_per, a space, then the
		// period name. The value is the number, a space, then the min string.
		if (plan.getFreeTime() > 0) {
			Context ctx = App.getAppContext();
			String label = ctx.getResources().getString(R.string.free_time_per) + " "
					+ planFormatter.formatPeriodName(plan);
			String value = ScreenTracker.formatNumber(plan.getFreeTime(), 0) + " " +
					ctx.getResources().getString(R.string.min);
			RateItem item = new RateItem(label, value, RateItem.RowType.ITEM);
			items.add(item);
		}
	}

	/**
	 * Adds the hourly rate row.
	 *
	 * @param plan Plan to read
	 */
	private void addHourlyRateRow(List<RateItem> items, PaymentPlan plan, Network network) {
		// Added for every plan, even when the rate is zero.
		Context ctx = App.getAppContext();
		String label = ctx.getResources().getString(R.string.hourly_rate);
		String value = ScreenTracker.formatPrice(plan.getHourlyRate(), network);
		RateItem item = new RateItem(label, value, RateItem.RowType.ITEM);
		items.add(item);
	}


	/**
	 * Initializes Out Of Hub Fee row.
	 *
	 * @param plan Plan to read
	 */
	private void addOutOfHubFeeRow(List<RateItem> items, PaymentPlan plan, Network network) {
		// Always added, whatever the fee amount.
		Context ctx = App.getAppContext();
		String label = ctx.getResources().getString(R.string.out_of_hub_fee);
		String value = ScreenTracker.formatPrice(plan.getOutOfHubFee(), network);
		RateItem item = new RateItem(label, value, RateItem.RowType.ITEM);
		items.add(item);
	}


	/**
	 * Adds the out of system area fee row.
	 *
     * @param plan Plan to read
	 */
	private void addOutOfSystemAreaFeeRow(List<RateItem> items, PaymentPlan plan, Network network) {
		// Always added, whatever the fee amount.
		Context ctx = App.getAppContext();
		String label = ctx.getResources().getString(R.string.out_of_system_area_fee);
		String value = ScreenTracker.formatPrice(plan.getOutOfSystemAreaFee(), network);
		RateItem item = new RateItem(label, value, RateItem.RowType.ITEM);
		items.add(item);
	}

	/**
	 * Adds the setup fee row if the plan has a setup fee.
	 *
	 * @param plan Plan to check
	 */
	private void addSetupFeeRow(List<RateItem> items, PaymentPlan plan, Network network) {
		// Only a positive setup fee produces a row.
		if (plan.getSetupFee() > 0) {
			Context ctx = App.getAppContext();
			String label = ctx.getResources().getString(R.string.one_time_setup_fee);
			String value = ScreenTracker.formatPrice(plan.getSetupFee(), network);
			RateItem item = new RateItem(label, value, RateItem.RowType.ITEM);
			items.add(item);
		}
	}

	/**
	 * Adds the trip fee row if the plan has a trip fee.
	 *
	 * @param plan Plan to check
	 */
	private void addTripFeeRow(List<RateItem> items, PaymentPlan plan, Network network) {
		// Only a positive trip fee produces a row.
		if (plan.getTripFee() > 0) {
			Context ctx = App.getAppContext();
			String label = ctx.getResources().getString(R.string.trip_fee);
			String value = ScreenTracker.formatPrice(plan.getTripFee(), network);
			RateItem item = new RateItem(label, value, RateItem.RowType.ITEM);
			items.add(item);
		}
	}

	/**
	 * Adds the plan description row if the description is not empty.
	 * @param plan Plan to check
	 */
	private void addDescriptionRow(List<RateItem> items, PaymentPlan plan) {
		// The description must be non-null, and an empty one adds no row. The PLAN_DESCRIPTION
		// type makes the adapter use the description layout.
		if (plan.getDescription().length() > 0) {
			Context ctx = App.getAppContext();
			String label = ctx.getResources().getString(R.string.plan_description);
			String value = plan.getDescription();
			RateItem item = new RateItem(label, value, RateItem.RowType.PLAN_DESCRIPTION);
			items.add(item);
		}
	}

	/**
	 * Adds the valid until row if the plan has a valid until date.
	 *
	 * @param plan      Plan to check
	 */
	private void addValidUntilRow(List<RateItem> items, PaymentPlan plan, String validUntilDate) {
		// Skipped when the plan has no valid-until value. The network's valid-until text is passed
		// to the formatter along with it.
		if (plan.getValidUntil() != null) {
			Context ctx = App.getAppContext();
			String label = ctx.getResources().getString(R.string.valid_until);
			String value = dateFormatter.formatIsoString(TimeFormatter.TimeFormatType.DATE_SHORT, plan.getValidUntil(),
					validUntilDate);
			RateItem item = new RateItem(label, value, RateItem.RowType.ITEM);
			items.add(item);
		}
	}

	/**
	 * Adds the plan fare row.
	 *
	 * @param plan Plan to read
	 */
	private void addPayAsYouGoFareRow(List<RateItem> items, PaymentPlan plan, Network network) {
		Context ctx = App.getAppContext();
		String label = ctx.getResources().getString(R.string.plan_fare);
		// The value is the formatted price, then " / ", then the period text.
		String value = ScreenTracker.formatPrice(plan.getPrice(), network) + " / " +
				planFormatter.formatPeriod(plan.getPeriod(), false);
		RateItem item = new RateItem(label, value, RateItem.RowType.ITEM);
		items.add(item);
	}

	/**
	 * Adds the plan fare row.
	 *
	 * @param plan Plan to read
	 */
	private void addSeasonalFareRow(List<RateItem> items, PaymentPlan plan, Network network) {
		// Builds the same fare row as addPayAsYouGoFareRow.
		Context ctx = App.getAppContext();
		String label = ctx.getResources().getString(R.string.plan_fare);
		String value = ScreenTracker.formatPrice(plan.getPrice(), network) + " / " +
				planFormatter.formatPeriod(plan.getPeriod(), false);
		RateItem item = new RateItem(label, value, RateItem.RowType.ITEM);
		items.add(item);
	}

}
