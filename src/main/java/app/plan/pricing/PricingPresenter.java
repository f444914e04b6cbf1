/*
 * Builds the price summary for the selected sign-up plan and handles promo codes. AccountProvider
 * holds the shared state: selected plan, network, promo code, credit cards and prepaid credit.
 * loadSummary picks a row builder by plan type, then re-applies a promo. A PromoCode already
 * stored is shown directly; otherwise a pending code string from DeepLinkHandler goes to
 * applyPromo. applyPromo checks the code through AppRepository, and onPromoApplied or onPromoError
 * then updates the view and stored promo. loadPlans fetches credit cards on certain sign-up steps.
 */
package app.plan.pricing;

import app.api.ErrorHelper;
import app.error.MultiFieldException;
import app.payment2.CreditCard;
import app.network4.Network;
import app.repository.AppRepository;
import app.util.AccountProvider;
import app.util.PlanFormatter;
import app.util.ScreenTracker;

import mvp.BasePresenter;

import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.uitopnotification.TopNotification;

import deeplink.DeepLinkHandler;
import app.payment.PaymentPlan;
import promo.PromoCode;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class PricingPresenter extends BasePresenter<PricingView> {

    /**
     * Formats tax rates as percentages with exactly two decimals, for example a rate of 0.2
     * becomes 20.0 and prints as 20.00.
     */
    protected static final NumberFormat PRICE_FORMAT = new DecimalFormat("#0.00");

    private AppRepository walletRepository;
    private AccountProvider userRepository;
    private PlanFormatter priceCalculator;
    private DeepLinkHandler promoRepository;

    public PricingPresenter(AppRepository walletRepository, AccountProvider userRepository, PlanFormatter priceCalculator, DeepLinkHandler promoRepository) {
        this.walletRepository = walletRepository;
        this.userRepository = userRepository;
        this.priceCalculator = priceCalculator;
        this.promoRepository = promoRepository;
    }

    /**
     * Shows notification type 22 and turns promo entry, the loading flag and continue back on, so
     * the user can try again.
     */
    private void showUnexpectedError() {
        view.showOption(new TopNotification.Builder().setType(22).build());
        view.setPromoVisible(true);
        view.setLoading(true);
        view.setContinueEnabled(true);
    }

    /**
     * Stores the fetched list as the account's credit cards before the view moves on to its empty
     * state.
     */
    private void onPlansLoaded(List<CreditCard> list) {
        view.showLoading();
        view.setLoading(true);
        userRepository.setCreditCards(list);
        view.showEmptyState();
    }

    /**
     * View failures inside this error callback are printed, not rethrown.
     */
    private void onPlansError(Throwable th) {
        try {
            view.showOption(new TopNotification.Builder().setType(22).build());
            view.setPromoVisible(true);
            view.setLoading(true);
            view.setContinueEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs both a selected plan and a promo. The promo is stored first, so other plan types keep
     * it without adding any rows.
     */
    private void showPriceBreakdown(PromoCode promoCode) {
        PaymentPlan plan = userRepository.getSelectedPlan();
        if (plan != null && promoCode != null) {
            userRepository.setPromoCode(promoCode);
            switch (plan.getType()) {
                case PAY_AS_YOU_GO:
                    addPromoLine(promoCode);
                    break;
                case SEASONAL:
                case SUBSCRIPTION:
                    addDiscountLines(promoCode);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Only a flat discount is shown for pay-as-you-go, prefixed with "+"; a null flat discount
     * adds no row.
     */
    private void addPromoLine(PromoCode promoCode) {
        Network network = userRepository.getNetwork();
        Double amount = promoCode.getFlatDiscount();
        if (amount != null) {
            view.addPromoRow(R.string.promo_code, "+" + ScreenTracker.formatPrice(amount, network), null);
        }
    }

    /**
     * Chain: plan price, then discount, then the difference of the two, then tax on that
     * difference. For example, if the difference comes back as 80 and the tax as 16, the Total row
     * shows 96.
     */
    private void addDiscountLines(PromoCode promoCode) {
        PaymentPlan plan = userRepository.getSelectedPlan();
        Network network = userRepository.getNetwork();
        double planPrice = priceCalculator.planPrice(plan);
        double discountAmount = priceCalculator.discountAmount(planPrice, promoCode);
        double positiveDifference = priceCalculator.positiveDifference(planPrice, discountAmount);
        double tax = priceCalculator.calculateTax(plan, positiveDifference);
        view.addDiscountRow(R.string.promo_code, "-" + ScreenTracker.formatPrice(discountAmount, network), "PromoCode", "Plan");
        view.addSummaryRow("Tax", ScreenTracker.formatPrice(tax, network));
        view.addSummaryRow("Total", ScreenTracker.formatPrice(positiveDifference + tax, network));
    }

    private void addOneTimeFee(PaymentPlan paymentPlan, Network network) {
        // A setup fee of exactly 0.0 adds no row.
        if (paymentPlan.getSetupFee().doubleValue() != 0.0d) {
            double doubleValue = paymentPlan.getSetupFee();
            view.addPromoRow(R.string.one_time_setup_fee, ScreenTracker.formatPrice(Double.valueOf(doubleValue), network), null);
        }
    }

    private void addPlanLine(String str, String str2) {
        view.addRow(str, str2, "Plan");
    }

    private void addPrepaidCredit(Double d, Network network) {
        if (d != null) {
            view.addPromoRow(R.string.prepaid_credit, ScreenTracker.formatPrice(d, network), null);
        }
    }

    private void addTaxLine(PaymentPlan paymentPlan, Network network, double d) {
        // Zero or negative tax adds no row; the label carries the rate from taxLabel.
        if (d > 0.0d) {
            String label = taxLabel(paymentPlan);
            view.addRow(label, ScreenTracker.formatPrice(Double.valueOf(d), network), "Tax");
        }
    }

    private void setTotal(double d, Network network) {
        view.setTotal(ScreenTracker.formatPrice(Double.valueOf(d), network));
    }

    private void clearPromo() {
        view.clearPromoRows();
        userRepository.setPromoCode(null);
    }

    private String planName(PaymentPlan paymentPlan) {
        return paymentPlan.getName();
    }

    private double planPrice(PaymentPlan paymentPlan) {
        return paymentPlan.getPrice();
    }

    private String formatPrice(PaymentPlan paymentPlan, Network network) {
        return ScreenTracker.formatPrice(Double.valueOf(paymentPlan.getPrice()), network);
    }

    private String contractPlanName(PaymentPlan paymentPlan) {
        // Contract plans get a second line, for example name, newline, then "(<period> <contract
        // string>)", with the period formatted by formatPeriod(period, true).
        if (paymentPlan.usesAlternatePrice()) {
            String name = paymentPlan.getName();
            String formatPeriod = priceCalculator.formatPeriod(paymentPlan.getPeriod(), true);
            return name + "\n(" + (formatPeriod + " " + App.getAppContext().getResources().getString(R.string.contract)) + ")";
        }
        return paymentPlan.getName();
    }

    private String contractPlanPrice(PaymentPlan paymentPlan, Network network) {
        // Contract plans show the alternate price per billing period, for example "<price> /
        // Month" after the period's first letter is uppercased. The length check keeps substring
        // from failing on an empty period, which leaves nothing after the slash.
        if (paymentPlan.usesAlternatePrice()) {
            String price = ScreenTracker.formatPrice(paymentPlan.getAlternatePrice(), network);
            String formatPeriod = priceCalculator.formatPeriod(paymentPlan.getBillingPeriod(), false);
            StringBuilder sb = new StringBuilder();
            sb.append(price);
            sb.append(" / ");
            if (formatPeriod.length() > 0) {
                formatPeriod = formatPeriod.substring(0, 1).toUpperCase() + formatPeriod.substring(1, formatPeriod.length());
            }
            sb.append(formatPeriod);
            return sb.toString();
        }
        return ScreenTracker.formatPrice(Double.valueOf(paymentPlan.getPrice()), network);
    }

    private String taxLabel(PaymentPlan paymentPlan) {
        String format = PRICE_FORMAT.format(paymentPlan.getTaxRate() * 100.0d);
        // The localized string holds a "[tax]" placeholder that is replaced with the formatted
        // percentage.
        return App.getAppContext().getResources().getString(R.string.tax_value_brackets).replace("[tax]", format);
    }

    /**
     * Fees come from the plan plus any prepaid credit, tax is computed on those fees, and the
     * total is fees plus tax.
     */
    private void showPayAsYouGoSummary(PaymentPlan paymentPlan, Network network) {
        Double prepaidCredit = userRepository.getPrepaidCredit();
        double totalFees = priceCalculator.totalFees(paymentPlan, prepaidCredit);
        double tax = priceCalculator.calculateTax(paymentPlan, totalFees);
        addPrepaidCredit(prepaidCredit, network);
        addOneTimeFee(paymentPlan, network);
        addTaxLine(paymentPlan, network, tax);
        setTotal(totalFees + tax, network);
    }

    private void showPromoResult(String str, PromoCode promoCode) {
        // A stored PromoCode wins; only without one does a pending code string start a new server
        // check.
        if (promoCode != null) {
            view.showPlanDetails();
            showPriceBreakdown(promoCode);
        } else if (str != null) {
            applyPromo(str);
        }
    }

    /**
     * Uses the plan's raw getPrice through the local planPrice, while subscriptions go through
     * PlanFormatter.planPrice.
     */
    private void showSeasonalSummary(PaymentPlan paymentPlan, Network network) {
        String planName = planName(paymentPlan);
        String formatPrice = formatPrice(paymentPlan, network);
        double planPrice = planPrice(paymentPlan);
        double tax = priceCalculator.calculateTax(paymentPlan, planPrice);
        addPlanLine(planName, formatPrice);
        addTaxLine(paymentPlan, network, tax);
        setTotal(planPrice + tax, network);
    }

    private void showSubscriptionSummary(PaymentPlan paymentPlan, Network network) {
        String contractPlanName = contractPlanName(paymentPlan);
        String contractPlanPrice = contractPlanPrice(paymentPlan, network);
        double planPrice = priceCalculator.planPrice(paymentPlan);
        double tax = priceCalculator.calculateTax(paymentPlan, planPrice);
        addPlanLine(contractPlanName, contractPlanPrice);
        addTaxLine(paymentPlan, network, tax);
        setTotal(planPrice + tax, network);
    }

    private void onPromoError(Throwable th) {
        try {
            // For field errors the message is built before clearPromo runs. The promo rows and
            // stored promo are then dropped, the controls re-enabled, and the message shown. Any
            // other error takes the generic path.
            if (th instanceof MultiFieldException) {
                view.showOption(new TopNotification.Builder().setType(13).build());
                String errorMessage = ErrorHelper.getErrorMessage(App.getAppContext(), (MultiFieldException) th);
                clearPromo();
                view.setPromoVisible(true);
                view.setLoading(true);
                view.setContinueEnabled(true);
                view.showMessage(errorMessage);
            } else {
                showUnexpectedError();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onPromoApplied(PromoCode promoCode) {
        view.showLoading();
        view.showPlanDetails();
        view.setLoading(true);
        showPriceBreakdown(promoCode);
    }

    public void setContinueEnabled(boolean z) {
        view.setPromoVisible(z);
    }

    public void loadSummary() {
        // Promo entry is hidden first; if the plan or network is missing, that is the only change.
        view.setPromoVisible(false);
        PaymentPlan plan = userRepository.getSelectedPlan();
        Network network = userRepository.getNetwork();
        if (plan != null && network != null) {
            switch (plan.getType()) {
                case PAY_AS_YOU_GO:
                    showPayAsYouGoSummary(plan, network);
                    break;
                case SEASONAL:
                    showSeasonalSummary(plan, network);
                    break;
                // Covers SUBSCRIPTION and any other plan type.
                default:
                    showSubscriptionSummary(plan, network);
                    break;
            }
            showPromoResult(promoRepository.getPromoCode(), userRepository.getPromoCode());
        }
    }

    public void applyPromo(String str) {
        PaymentPlan plan = userRepository.getSelectedPlan();
        // Without a selected plan, nothing happens and no notification is shown.
        if (plan == null) {
            return;
        }
        // Notification type 11 is shown, and promo entry, loading and continue are switched off
        // until onPromoApplied or onPromoError switches them back on.
        view.showOption(new TopNotification.Builder().setType(11).build());
        view.setPromoVisible(false);
        view.setLoading(false);
        view.setContinueEnabled(false);
        view.hideLoading();
        walletRepository.checkPromoCode(plan, str).subscribe(promoCode -> onPromoApplied(promoCode), th -> onPromoError(th));
    }

    public void loadPlans() {
        // Steps 1 and 5 go straight to the empty state, and steps 2 to 4 fetch the cards first.
        // Any other step does nothing; for example, step 5 falls through to showEmptyState while
        // step 7 returns.
        int step = userRepository.getSignUpStep();
        if (step != 1) {
            if (step == 2 || step == 3 || step == 4) {
                view.setLoading(false);
                view.showOption(new TopNotification.Builder().setType(11).build());
                walletRepository.getInvoiceHistory().subscribe(list -> onPlansLoaded(list), th -> onPlansError(th));
                return;
            }
            if (step != 5) {
                return;
            }
        }
        view.showEmptyState();
    }

    public void clearAll() {
        // Drops the stored cards and promo, then clearPromo also removes the promo rows from the
        // view.
        userRepository.setCreditCards(null);
        userRepository.setPromoCode(null);
        clearPromo();
    }
}
