/*
 * Derives displayed strings and amounts for a payment plan: period names from resources, fee
 * totals, period texts, promo discounts, the plan price and tax. amountAfterDiscount combines
 * discountAmount with positiveDifference, so a discount never takes the amount below zero. A null
 * setup fee, deposit, price or discount counts as zero.
 */
package app.util;

import app.resourceids.StringIds;
import android.content.Context;

import promo.PromoCode;
import app.payment.PaymentPlan;
import app.plans.PeriodUtils;

public final class PlanFormatter {

    private final Context context;

    public PlanFormatter(Context context) {
        this.context = context;
    }

    public final String formatPeriodName(PaymentPlan paymentPlan) {
        switch (paymentPlan.getPriceUnit()) {
            case DAY:
                return context.getResources().getString(StringIds.core_day);
            case TRIP:
                return context.getResources().getString(StringIds.core_trip);
            case PLAN:
                return context.getResources().getString(StringIds.core_plan);
            default:
                // Any other price unit gives an empty name.
                return "";
        }
    }

    public final double totalFees(PaymentPlan paymentPlan, Double depositValue) {
        Double fee = paymentPlan.getSetupFee();
        // A setup fee of 5.0 plus a deposit of 20.0 gives 25.0; if both are null, the result is
        // 0.0.
        double fees = fee == null ? 0.0f : fee;
        if (depositValue != null) {
            fees += depositValue;
        }
        return fees;
    }

    // "1M", "1Y", etc
    public final String formatPeriod(String period, boolean showOne) {
        StringBuilder periodBuilder = new StringBuilder();
        int periodCount = PeriodUtils.getPeriodCount(period);
        int periodNameId = PeriodUtils.getPeriodNameRes(period);

        // If either lookup returns -1, nothing is appended and the result is an empty string.
        if (periodCount != -1 && periodNameId != -1) {
            // With a count of 1 and showOne false, only the name is appended; a count of 3 gives
            // "3 " followed by the name.
            if (periodCount != 1 || showOne) {
                periodBuilder.append(periodCount).append(" ");
            }

            periodBuilder.append(context.getResources().getString(periodNameId));
        }

        return periodBuilder.toString();
    }

    public final double positiveDifference(double totalPrice, double discount) {
        double difference = totalPrice - discount;
        // A total of 10.0 minus a discount of 12.5 gives 0.0 instead of -2.5.
        return difference > 0.0f ? difference : 0.0f;
    }

    public final double amountAfterDiscount(double totalPrice, PromoCode promoCode) {
        return positiveDifference(totalPrice, discountAmount(totalPrice, promoCode));
    }

    public final double discountAmount(double totalPrice, PromoCode promoCode) {
        if (promoCode == null) {
            return 0.0f;
        }

        Double flat = promoCode.getFlatDiscount();
        Double percent = promoCode.getPercentDiscount();

        // A positive flat discount takes priority over any percentage. Otherwise the percent is
        // applied to the total, so 20 percent of 50.0 gives 0.01 × (50.0 × 20) = 10.0. If neither
        // value is positive, the discount is 0.
        if (flat == null || !(flat > 0.0f)) {
            return percent != null && percent > 0.0f ? 0.01 * (totalPrice * percent) : 0.0f;
        } else {
            return flat;
        }
    }

    public final double planPrice(PaymentPlan paymentPlan) {
        Double price = null;
        // The plan decides which of its two prices applies; if the chosen one is missing, the
        // result is 0.0.
        if (paymentPlan.usesAlternatePrice()) {
            price = paymentPlan.getAlternatePrice();
        } else {
            price = paymentPlan.getPrice();
        }
        return price == null ? 0.0 : price;
    }

    /**
     * The plan's tax on an amount. For example, a tax rate of 0.05 on 30.00 gives 1.50.
     */
    public final double calculateTax(PaymentPlan paymentPlan, double amount) {
        return paymentPlan.getTaxRate() * amount;
    }

}
