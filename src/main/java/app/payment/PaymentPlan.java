/*
 * Immutable value type describing one payment plan, read through getters and passed between
 * Android components as a Parcelable. writeToParcel flattens every field in declaration order, and
 * CREATOR reads them back in that same order before calling the 29-argument constructor, so the
 * three must stay aligned. In the parcel, enums travel as constant names and booleans as 1 or 0.
 * Nullable Doubles go through writeValue and readValue, and each list is a count followed by its
 * elements. PlanType and PlanPeriod carry numeric codes, separate from the names used in the
 * parcel, that their Factory maps back to a constant, with UNKNOWN for an unmatched code.
 */
package app.payment;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.payment2.PaymentMethod;
import model.PrefillOption;

/**
 * A network's payment plan: its kind, prices, free minutes, payment methods and prefill options.
 * Parcelled field by field in declaration order.
 */
public final class PaymentPlan implements Parcelable {

    /**
     * Each value is read into a local so the order of reads is explicit. Swapping two reads of the
     * same type, say hourly and startedAnyRide, would silently exchange the values rather than
     * fail.
     */
    public static final Creator<PaymentPlan> CREATOR = new Creator<PaymentPlan>() {
        @Override
        public PaymentPlan createFromParcel(Parcel in) {
            int id = in.readInt();
            int networkId = in.readInt();
            // valueOf throws IllegalArgumentException for a name that is not a constant and
            // NullPointerException for null, so this only accepts data written by writeToParcel,
            // which writes planType.name().
            PlanType planType = PlanType.valueOf(in.readString());
            String name = in.readString();
            String description = in.readString();
            int freeMinutes = in.readInt();
            PlanPeriod freeMinutesPeriod = PlanPeriod.valueOf(in.readString());
            double hourly = in.readDouble();
            double startedAnyRide = in.readDouble();
            double finishedOutsideArea = in.readDouble();
            double finishedOutsideHub = in.readDouble();
            double taxRate = in.readDouble();
            // Booleans were written as 1 or 0; any non-zero int reads back as true.
            boolean ssoOnly = in.readInt() != 0;
            boolean collectRfidFromUsers = in.readInt() != 0;
            boolean emailConfirmationRequired = in.readInt() != 0;
            List<PaymentMethod> paymentMethods = new ArrayList<>();
            // The count written before the list drives the loop: a count of 0 yields an empty
            // list, never null, and each element comes back through valueOf of its name.
            for (int i = in.readInt(); i > 0; i--) {
                paymentMethods.add(PaymentMethod.valueOf(in.readString()));
            }
            int maxKeypadBookings = in.readInt();
            // readValue returns null when writeValue stored null, so a plan without a subscription
            // fee keeps null here.
            Double subscriptionFeeAmount = (Double) in.readValue(Double.class.getClassLoader());
            String subscriptionFeePeriod = in.readString();
            boolean autoRenewSubscription = in.readInt() != 0;
            boolean disableAutoRenewSubscriptionChange = in.readInt() != 0;
            boolean instalment = in.readInt() != 0;
            Double instalmentPrice = (Double) in.readValue(Double.class.getClassLoader());
            String settlementPeriod = in.readString();
            double setupFee = in.readDouble();
            List<PrefillOption> prefillOptions = new ArrayList<>();
            for (int i = in.readInt(); i > 0; i--) {
                // Java evaluates these arguments left to right, so the reads take amount, bonus
                // and the default flag in the order writeToParcel wrote them.
                prefillOptions.add(new PrefillOption(in.readDouble(), in.readDouble(), in.readInt() != 0));
            }
            String seasonStartAt = in.readString();
            String seasonEndAt = in.readString();
            boolean prorateSubscriptionFee = in.readInt() != 0;
            // Argument order must match the constructor's parameter list. The five doubles from
            // hourly to taxRate share a type, so a swap among them compiles but mixes up the fees.
            return new PaymentPlan(id, networkId, planType, name, description, freeMinutes, freeMinutesPeriod, hourly,
                    startedAnyRide, finishedOutsideArea, finishedOutsideHub, taxRate, ssoOnly, collectRfidFromUsers,
                    emailConfirmationRequired, paymentMethods, maxKeypadBookings, subscriptionFeeAmount, subscriptionFeePeriod,
                    autoRenewSubscription, disableAutoRenewSubscriptionChange, instalment, instalmentPrice, settlementPeriod,
                    setupFee, prefillOptions, seasonStartAt, seasonEndAt, prorateSubscriptionFee);
        }

        @Override
        public PaymentPlan[] newArray(int size) {
            return new PaymentPlan[size];
        }
    };

    private final int id;
    private final int networkId;
    private final PlanType planType;
    private final String name;
    private final String description;
    private final int freeMinutes;
    private final PlanPeriod freeMinutesPeriod;
    private final double hourly;
    private final double startedAnyRide;
    private final double finishedOutsideArea;
    private final double finishedOutsideHub;
    private final double taxRate;
    private final boolean ssoOnly;
    private final boolean collectRfidFromUsers;
    private final boolean emailConfirmationRequired;
    private final List<PaymentMethod> paymentMethods;
    private final int maxKeypadBookings;
    /**
     * Boxed, unlike the other amounts, so it can hold null; instalmentPrice is boxed the same way,
     * while setupFee is a primitive double.
     */
    private final Double subscriptionFeeAmount;
    private final String subscriptionFeePeriod;
    private final boolean autoRenewSubscription;
    private final boolean disableAutoRenewSubscriptionChange;
    private final boolean instalment;
    private final Double instalmentPrice;
    private final String settlementPeriod;
    private final double setupFee;
    private final List<PrefillOption> prefillOptions;
    private final String seasonStartAt;
    private final String seasonEndAt;
    private final boolean prorateSubscriptionFee;

    /**
     * Stores both lists as given, without copying, so later changes the caller makes to them show
     * through getPaymentMethods and getPrefillOptions. Both lists must be non-null, because
     * writeToParcel and getDefaultPrefillOption iterate them.
     */
    public PaymentPlan(int id, int networkId, PlanType planType, String name, String description, int freeMinutes,
                       PlanPeriod freeMinutesPeriod, double hourly, double startedAnyRide, double finishedOutsideArea,
                       double finishedOutsideHub, double taxRate, boolean ssoOnly, boolean collectRfidFromUsers,
                       boolean emailConfirmationRequired, List<PaymentMethod> paymentMethods, int maxKeypadBookings,
                       Double subscriptionFeeAmount, String subscriptionFeePeriod, boolean autoRenewSubscription,
                       boolean disableAutoRenewSubscriptionChange, boolean instalment, Double instalmentPrice,
                       String settlementPeriod, double setupFee, List<PrefillOption> prefillOptions, String seasonStartAt,
                       String seasonEndAt, boolean prorateSubscriptionFee) {
        this.id = id;
        this.networkId = networkId;
        this.planType = planType;
        this.name = name;
        this.description = description;
        this.freeMinutes = freeMinutes;
        this.freeMinutesPeriod = freeMinutesPeriod;
        this.hourly = hourly;
        this.startedAnyRide = startedAnyRide;
        this.finishedOutsideArea = finishedOutsideArea;
        this.finishedOutsideHub = finishedOutsideHub;
        this.taxRate = taxRate;
        this.ssoOnly = ssoOnly;
        this.collectRfidFromUsers = collectRfidFromUsers;
        this.emailConfirmationRequired = emailConfirmationRequired;
        this.paymentMethods = paymentMethods;
        this.maxKeypadBookings = maxKeypadBookings;
        this.subscriptionFeeAmount = subscriptionFeeAmount;
        this.subscriptionFeePeriod = subscriptionFeePeriod;
        this.autoRenewSubscription = autoRenewSubscription;
        this.disableAutoRenewSubscriptionChange = disableAutoRenewSubscriptionChange;
        this.instalment = instalment;
        this.instalmentPrice = instalmentPrice;
        this.settlementPeriod = settlementPeriod;
        this.setupFee = setupFee;
        this.prefillOptions = prefillOptions;
        this.seasonStartAt = seasonStartAt;
        this.seasonEndAt = seasonEndAt;
        this.prorateSubscriptionFee = prorateSubscriptionFee;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getDescription() {
        return this.description;
    }

    public final PlanType getType() {
        return this.planType;
    }

    /** Free minutes per {@link #getPriceUnit()}. */
    public final int getFreeTime() {
        return this.freeMinutes;
    }

    /** The unit the free minutes are given for: a day, a trip or the whole plan. */
    public final PlanPeriod getPriceUnit() {
        return this.freeMinutesPeriod;
    }

    public final double getHourlyRate() {
        return this.hourly;
    }

    /** Fee for starting any ride. */
    public final double getTripFee() {
        return this.startedAnyRide;
    }

    /** Fee for ending a ride outside the system area. */
    public final double getOutOfSystemAreaFee() {
        return this.finishedOutsideArea;
    }

    /** Fee for ending a ride outside a hub. */
    public final double getOutOfHubFee() {
        return this.finishedOutsideHub;
    }

    /** Tax as a fraction of the amount, e.g. 0.08. */
    public final double getTaxRate() {
        return this.taxRate;
    }

    public final List<PaymentMethod> getPaymentMethods() {
        return this.paymentMethods;
    }

    /** Subscription fee; null when the plan has none. */
    public final Double getPrice() {
        return this.subscriptionFeeAmount;
    }

    /** Period the subscription fee covers, e.g. "1M" or "1Y". */
    public final String getPeriod() {
        return this.subscriptionFeePeriod;
    }

    /** True when the plan is paid in instalments of {@link #getAlternatePrice()}. */
    public final boolean usesAlternatePrice() {
        return this.instalment;
    }

    public final Double getAlternatePrice() {
        return this.instalmentPrice;
    }

    public final Double getSetupFee() {
        // Autoboxes the primitive field, so this never returns null, unlike getPrice and
        // getAlternatePrice.
        return this.setupFee;
    }

    /** End of the season (ISO date string); null when the plan has none. */
    public final String getValidUntil() {
        return this.seasonEndAt;
    }

    /** True when only SSO users may take the plan; they set a PIN instead of a password. */
    public final boolean isSso() {
        return this.ssoOnly;
    }

    /** True when the plan asks its users for their RFID card number on sign-up. */
    public final boolean requiresAdditionalInfo() {
        return this.collectRfidFromUsers;
    }

    /** True when new users must confirm their email address after signing up. */
    public final boolean isEmailConfirmationRequired() {
        return this.emailConfirmationRequired;
    }

    /** How many vehicles a user may have booked or rented at once. */
    public final int getMaxKeypadBookings() {
        return this.maxKeypadBookings;
    }

    /** True when the subscription renews by default. */
    public final boolean isRenewable() {
        return this.autoRenewSubscription;
    }

    /** True when the user may not switch auto renewal on or off. */
    public final boolean isAutoRenewChangeDisabled() {
        return this.disableAutoRenewSubscriptionChange;
    }

    /** Period each instalment covers, e.g. "1M". */
    public final String getBillingPeriod() {
        return this.settlementPeriod;
    }

    public final List<PrefillOption> getPrefillOptions() {
        return this.prefillOptions;
    }

    /** The option marked default; null when none is. */
    public final PrefillOption getDefaultPrefillOption() {
        // Scans in list order and returns the first option flagged default, so later flagged
        // options are never returned. Example: flags [false, true, true] give the second option,
        // and an empty list falls through to null.
        for (PrefillOption option : prefillOptions) {
            if (option.isDefault()) {
                return option;
            }
        }
        return null;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This write order is the contract with CREATOR; a new field must go in the same position
        // in both.
        out.writeInt(id);
        out.writeInt(networkId);
        // name() needs planType to be non-null, and the same holds for freeMinutesPeriod below.
        out.writeString(planType.name());
        out.writeString(name);
        out.writeString(description);
        out.writeInt(freeMinutes);
        out.writeString(freeMinutesPeriod.name());
        out.writeDouble(hourly);
        out.writeDouble(startedAnyRide);
        out.writeDouble(finishedOutsideArea);
        out.writeDouble(finishedOutsideHub);
        out.writeDouble(taxRate);
        out.writeInt(ssoOnly ? 1 : 0);
        out.writeInt(collectRfidFromUsers ? 1 : 0);
        out.writeInt(emailConfirmationRequired ? 1 : 0);
        // The size goes first so CREATOR knows how many names to read back.
        out.writeInt(paymentMethods.size());
        for (PaymentMethod paymentMethod : paymentMethods) {
            out.writeString(paymentMethod.name());
        }
        out.writeInt(maxKeypadBookings);
        // writeValue tags the value with its type, which lets readValue restore a null as well as
        // a Double.
        out.writeValue(subscriptionFeeAmount);
        out.writeString(subscriptionFeePeriod);
        out.writeInt(autoRenewSubscription ? 1 : 0);
        out.writeInt(disableAutoRenewSubscriptionChange ? 1 : 0);
        out.writeInt(instalment ? 1 : 0);
        out.writeValue(instalmentPrice);
        out.writeString(settlementPeriod);
        out.writeDouble(setupFee);
        out.writeInt(prefillOptions.size());
        for (PrefillOption option : prefillOptions) {
            out.writeDouble(option.getAmount());
            out.writeDouble(option.getBonus());
            out.writeInt(option.isDefault() ? 1 : 0);
        }
        out.writeString(seasonStartAt);
        out.writeString(seasonEndAt);
        out.writeInt(prorateSubscriptionFee ? 1 : 0);
    }

    /**
     * Codes match ordinals for every constant except UNKNOWN, which has ordinal 0 and code -1.
     * Only fromCode gives the constant for a code; values()[code] would throw for -1 and return
     * the wrong constant for 0.
     */
    public enum PlanType {
        UNKNOWN(-1),
        SUBSCRIPTION(1),
        PAY_AS_YOU_GO(2),
        SEASONAL(3);

        /**
         * One shared Factory instance, reached as PlanType.factory.fromCode(...); its private
         * constructor is still callable from the enclosing enum.
         */
        public static final Factory factory = new Factory();

        private final int code;

        PlanType(int code) {
            this.code = code;
        }

        public static final class Factory {
            private Factory() {
            }

            /** An unknown code gives UNKNOWN. */
            public final PlanType fromCode(int code) {
                // Linear search over the constants. fromCode(2) returns PAY_AS_YOU_GO, fromCode(0)
                // and fromCode(7) match nothing and fall to UNKNOWN, and fromCode(-1) returns
                // UNKNOWN through its own code.
                for (PlanType planType : values()) {
                    if (planType.code == code) {
                        return planType;
                    }
                }
                return UNKNOWN;
            }
        }
    }

    /**
     * Uses the same code scheme as PlanType. The parcel stores this enum by name, so changing a
     * code does not affect parcelling, but renaming a constant does.
     */
    public enum PlanPeriod {
        UNKNOWN(-1),
        DAY(1),
        TRIP(2),
        PLAN(3);

        public static final Factory factory = new Factory();

        private final int code;

        PlanPeriod(int code) {
            this.code = code;
        }

        public static final class Factory {
            private Factory() {
            }

            /** An unknown code gives UNKNOWN. */
            public final PlanPeriod fromCode(int code) {
                // fromCode(3) returns PLAN; any code other than 1, 2 or 3 gives UNKNOWN.
                for (PlanPeriod planPeriod : values()) {
                    if (planPeriod.code == code) {
                        return planPeriod;
                    }
                }
                return UNKNOWN;
            }
        }
    }
}
