/*
 * Presenter for a screen that adds funds to a network membership. setMembership stores a
 * membership that has a subscription and shows its minimum amount, currency symbol and coloured
 * balance. Each amount change re-runs validation, which enables or disables the add action.
 * onSubmit checks for a fast-transfer plan or a credit card, then parses the amount and hands it
 * to the view. Validation and submit both read the stored membership, so setMembership has to run
 * first.
 */
package wallet.topup;

import com.renrizo.app.R;
import com.renrizo.app.app.App;

import app.network4.Network;

import app.payment2.PaymentMethod;

import app.util.CurrencyFormatter;

import java.util.Currency;

import mvp.BasePresenter;

public class TopUpPresenter extends BasePresenter<TopUpView> {

    private CurrencyFormatter numberHelper;
    private Network membership;

    public TopUpPresenter(CurrencyFormatter numberHelper) {
        this.numberHelper = numberHelper;
    }

    /**
     * Accepts a comma or a dot as the decimal mark. With balance -5, "3,50" gives 3.5, which fails
     * because it is below 5, while "5" passes. With a balance of 0 or more, any amount of at least
     * 1 passes. A null membership or an unparseable string ends in the catch block and returns
     * false.
     */
    private boolean isValidAmount(String numberString) {
        try {
            double balance = membership.getSubscription().getBalance();
            double amount = Double.parseDouble(numberString.replace(",", "."));
            boolean valid = amount >= 1.0;
            if(valid) {
                if(balance > 0 || amount >= Math.abs(balance)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void showBalanceText(Network membership) {
        double balance = membership.getSubscription().getBalance();
        String balanceString = numberHelper.formatCurrency(balance, membership.getDetails().getCurrency());
        // A zero balance counts as positive.
        int colorRes = balance >= 0 ? R.color.memberships_text_positive : R.color.memberships_text_negative;
        view.showBalance(balanceString, colorRes);
    }

    private void showCurrencySymbol(Network membership) {
        String symbol = "";
        try {
            // Currency.getInstance rejects codes it does not know; in that case the raw code,
            // uppercased, is shown instead.
            symbol = Currency.getInstance(membership.getDetails().getCurrency()).getSymbol();
        } catch(Exception e) {
            e.printStackTrace();
            symbol = membership.getDetails().getCurrency().toUpperCase();
        }
        view.showCurrency(symbol);
    }

    private void showMinimumText(Network membership) {
        // A balance of -12.5 shows the minimum text followed by " 12.5". Any balance of 0 or more
        // shows 1.0, which matches the thresholds in isValidAmount.
        double minimumAmount = membership.getSubscription().getBalance() < 0 ? Math.abs(membership.getSubscription().getBalance()) : 1.0;
        String minimumText = App.getAppContext().getResources().getString(R.string.minimum);
        view.showMinimumAmount(minimumText + " " + minimumAmount);
    }

    public void setMembership(Network membership) {
        // Memberships with no subscription are ignored and the previous one stays stored, because
        // every later step reads getSubscription.
        if(membership != null && membership.getSubscription() != null) {
            this.membership = membership;
            showMinimumText(membership);
            showCurrencySymbol(membership);
            showBalanceText(membership);
        }
    }

    public void validateAmount(String amountString) {
        boolean active = isValidAmount(amountString);
        view.setAddEnabled(active);
    }

    public void onAmountChanged(final String numberString) {
        view.setToolbarTitle(R.string.add_funds);
        // Clears the field on empty input, and validation still runs so the add action is
        // disabled.
        if(numberString.length() == 0) {
            view.clearAmount();
        }
        validateAmount(numberString);
    }

    public void onSubmit(String numberString) {
        if(membership != null && membership.getSubscription() != null) {
            // A missing payment plan counts as having no fast-transfer option.
            boolean hasPrePayment = membership.getDetails().getPaymentPlan() != null && membership.getDetails().getPaymentPlan().getPaymentMethods().contains(PaymentMethod.FAST_TRANSFER);
            boolean hasValidCreditCard = membership.getSubscription().hasCreditCard();
            if (hasPrePayment || hasValidCreditCard) {
                try {
                    // Parsed as a float, unlike the double in isValidAmount. A parse failure is
                    // only printed, and the notification is not dismissed.
                    float amount = Float.parseFloat(numberString.replace(",", "."));
                    view.dismissNotification();
                    view.topUp(membership, amount);
                } catch(Exception e) {
                    e.printStackTrace();
                }
            } else {
                view.showSnackbar(R.string.you_dont_have_active_credit_card_for_this_subscription);
            }
        }
    }

}
