/*
 * Builds the pricing summary from the account provider's payment plan and network. The summary is
 * a title made of the plan name, formatted hourly rate and period, a trip fee line shown only when
 * the fee is positive, and the prefill option list with one option preselected. Clicking an option
 * stores its amount back in the provider, and clearSelection removes it.
 */
package app.pricing;

import android.content.Context;

import com.renrizo.app.R;

import mvp.BasePresenter;
import app.network4.Network;
import app.payment.PaymentPlan;
import model.PrefillOption;
import app.util.AccountProvider;
import app.util.ScreenTracker;

public class PriceListPresenter extends BasePresenter<PriceListView> {

    private AccountProvider rideModel;

    public PriceListPresenter(AccountProvider rideModel) {
        this.rideModel = rideModel;
    }

    /**
     * The first option whose amount matches the stored amount wins; with no stored amount or no
     * match, the plan's default option is used.
     */
    private PrefillOption findSelectedPrice(PaymentPlan plan, Double selectedPrice) {
        if (selectedPrice != null) {
            for (PrefillOption price : plan.getPrefillOptions()) {
                if (price.getAmount() == selectedPrice) {
                    return price;
                }
            }
        }
        return plan.getDefaultPrefillOption();
    }

    public void showSummary(Context context) {
        PaymentPlan plan = rideModel.getPaymentPlan();
        Network currency = rideModel.getNetwork();

        // Without both a plan and a network nothing is shown, not even the title.
        if (plan == null || currency == null) return;

        String price = ScreenTracker.formatPrice(plan.getHourlyRate(), currency);
        String planName = plan.getName();
        String period = context.getResources().getString(R.string.hour);
        // For example, name "Basic", formatted rate "3.00" and period "hour" give "Basic -
        // 3.00/hour".
        view.showTitle(planName + " - " + price + "/" + period);

        if (plan.getTripFee() > 0) {
            String fee = ScreenTracker.formatPrice(plan.getTripFee(), currency);
            String feeLabel = context.getResources().getString(R.string.trip_fee);

            view.showTripFee(feeLabel + ": " + fee);
        }

        // The preselection comes from the amount stored in the provider, so it survives the screen
        // being rebuilt.
        PrefillOption selected = findSelectedPrice(plan, rideModel.getSelectedPrefillAmount());
        view.showPriceOptions(currency, selected, plan.getPrefillOptions());
    }

    public void clearSelection() {
        rideModel.setSelectedPrefillAmount(null);
    }

    public void onDismiss() {
        view.showEmptyState();
    }

    public void onPriceClicked(int position, PrefillOption price) {
        // The amount is stored first, then the view highlights the row and enables confirm.
        rideModel.setSelectedPrefillAmount(price.getAmount());
        view.markSelected(position);
        view.setConfirmEnabled(true);
    }

}
