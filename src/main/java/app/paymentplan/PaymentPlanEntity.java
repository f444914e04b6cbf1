/*
 * Holds a payment plan as read from JSON through Gson, with each field filled from the key named
 * in its @SerializedName, and converts it into the domain PaymentPlan through toPaymentPlan. The
 * conversion maps the "type" and "free_minutes_valid_for" label strings through the nested
 * PlanType and PlanUnit enums to numeric codes, then hands those codes to the domain factories. It
 * also replaces missing strings and lists with empty values and takes the absolute value of three
 * per-ride charges. The entity itself is never modified, and equals, hashCode and toString are
 * value-based over all of its fields.
 */
package app.paymentplan;

import app.payment.PaymentType;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.payment.PaymentPlan;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentPlanEntity {

    /**
     * Pairs each plan label the server sends in "type" with a numeric code, and only that code
     * crosses over to PaymentPlan.PlanType. UNKNOWN (code -1, empty label) is the fallback for
     * labels that match nothing.
     */
    public enum PlanType {

        UNKNOWN(-1, ""),
        SUBSCRIPTION(1, "SubscriptionPlan"),
        PAY_AS_YOU_GO(2, "PaugPlan"),
        SEASONAL(3, "SeasonalPlan");

        private final int code;

        private final String label;

        public final String getLabel() {
            return label;
        }

        public final int getCode() {
            return code;
        }

        PlanType(int code, String label) {
            this.code = code;
            this.label = label;
        }

        /**
         * Single shared lookup instance; the marker argument is ignored and only delegates to the
         * private constructor.
         */
        public static final PlanTypeFactory factory = new PlanTypeFactory(null);


        public static final class PlanTypeFactory {

            /**
             * Scans the constants in declaration order and stops at the first one whose label
             * equals the input under null-safe, case-sensitive equality, then converts the result
             * by code. Example: "PaugPlan" matches PAY_AS_YOU_GO, so fromCode(2) is called, while
             * "paugplan" matches nothing and leads to fromCode(-1).
             */
            public final PaymentPlan.PlanType fromLabel(String label) {
                PaymentPlan.PlanType.Factory factory = PaymentPlan.PlanType.factory;
                PlanType[] values = PlanType.values();
                int length = values.length;
                PlanType planType = null;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        break;
                    }
                    PlanType it = values[i];
                    if (Intrinsics.areEqual(it.getLabel(), label)) {
                        planType = it;
                        break;
                    }
                    i++;
                }
                // A null label never matches, because no constant has a null label, so null input
                // also ends up here; an empty string matches UNKNOWN directly.
                if (planType == null) {
                    planType = PlanType.UNKNOWN;
                }
                // Only the code is passed on, so the domain enum's codes must stay in step with
                // the ones declared above.
                return factory.fromCode(planType.getCode());
            }

            private PlanTypeFactory() {
            }

            public PlanTypeFactory(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    /**
     * Same label-to-code bridge as PlanType, but for the free-minutes validity unit, and it
     * targets PaymentPlan.PlanPeriod.
     */
    public enum PlanUnit {

        UNKNOWN(-1, ""),
        DAY(1, "day"),
        TRIP(2, "trip"),
        PLAN(3, "plan");

        private final int code;

        private final String label;

        public final String getLabel() {
            return label;
        }

        public final int getCode() {
            return code;
        }

        PlanUnit(int code, String label) {
            this.code = code;
            this.label = label;
        }

        public static final PlanUnitFactory factory = new PlanUnitFactory(null);


        public static final class PlanUnitFactory {
            /**
             * Uses the same first-match scan and UNKNOWN fallback as PlanType's fromLabel.
             * Example: "trip" gives TRIP, so PlanPeriod fromCode(2) is called, while a null or
             * unrecognised unit gives fromCode(-1).
             */
            public final PaymentPlan.PlanPeriod fromLabel(String label) {
                PaymentPlan.PlanPeriod.Factory factory = PaymentPlan.PlanPeriod.factory;
                PlanUnit[] values = PlanUnit.values();
                int length = values.length;
                PlanUnit planUnit = null;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        break;
                    }
                    PlanUnit it = values[i];
                    if (Intrinsics.areEqual(it.getLabel(), label)) {
                        planUnit = it;
                        break;
                    }
                    i++;
                }
                if (planUnit == null) {
                    planUnit = PlanUnit.UNKNOWN;
                }
                return factory.fromCode(planUnit.getCode());
            }

            private PlanUnitFactory() {
            }

            public PlanUnitFactory(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    /**
     * When a key is absent from the JSON, Gson leaves the field at its Java default: 0, false, or
     * null for object types. toPaymentPlan compensates only for some of the null cases.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("network_id")
    private int networkId;

    @SerializedName("type")
    private String type;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("free_minutes")
    private int freeMinutes;

    @SerializedName("free_minutes_valid_for")
    private String freeMinutesValidFor;

    @SerializedName("hourly")
    private double hourly;

    @SerializedName("started_any_ride")
    private double startedAnyRide;

    @SerializedName("finished_outside_area")
    private double finishedOutsideArea;

    @SerializedName("finished_outside_hub")
    private double finishedOutsideHub;

    @SerializedName("tax_rate")
    private double taxRate;

    @SerializedName("sso_only")
    private boolean ssoOnly;

    @SerializedName("collect_rfid_from_users")
    private boolean collectRfidFromUsers;

    @SerializedName("email_confirmation_required")
    private boolean emailConfirmationRequired;

    @SerializedName("payment_methods")
    private List<String> paymentMethods;

    @SerializedName("max_keypad_bookings")
    private int maxKeypadBookings;

    /**
     * Boxed, so a missing amount stays null and reaches PaymentPlan as null rather than 0.0;
     * instalmentPrice behaves the same way.
     */
    @SerializedName("subscription_fee_amount")
    private Double subscriptionFeeAmount;

    @SerializedName("subscription_fee_period")
    private String subscriptionFeePeriod;

    @SerializedName("auto_renew_subscription")
    private boolean autoRenewSubscription;

    @SerializedName("disable_auto_renew_subscription_change")
    private boolean disableAutoRenewSubscriptionChange;

    @SerializedName("instalment")
    private boolean instalment;

    @SerializedName("instalment_price")
    private Double instalmentPrice;

    @SerializedName("settlement_period")
    private String settlementPeriod;

    @SerializedName("setup_fee")
    private double setupFee;

    @SerializedName("prefill_options")
    private List<PaymentPlanPrefillOption> prefillOptions;

    @SerializedName("season_start_at")
    private String seasonStartAt;

    @SerializedName("season_end_at")
    private String seasonEndAt;

    @SerializedName("prorate_subscription_fee")
    private boolean prorateSubscriptionFee;

    /**
     * Builds a fresh PaymentPlan on each call and leaves this entity untouched, so calling it
     * repeatedly is harmless.
     */
    public final PaymentPlan toPaymentPlan() {
        List prefillOptions;
        List paymentTypes;
        int id = this.id;
        int networkId = this.networkId;
        // A null or unrecognised type becomes the domain value for code -1 rather than failing.
        PaymentPlan.PlanType planType = PlanType.factory.fromLabel(this.type);
        String name = this.name;
        // Missing name and description become empty strings, so the domain object does not receive
        // null for them.
        if (name == null) {
            name = "";
        }
        String description = this.description;
        if (description == null) {
            description = "";
        }
        int freeMinutes = this.freeMinutes;
        PaymentPlan.PlanPeriod freeMinutesPeriod = PlanUnit.factory.fromLabel(this.freeMinutesValidFor);
        double hourly = this.hourly;
        // Only these three charges are made non-negative; for example, -1.5 becomes 1.5. hourly,
        // taxRate and setupFee keep their sign.
        double startedAnyRide = Math.abs(this.startedAnyRide);
        double finishedOutsideArea = Math.abs(this.finishedOutsideArea);
        double finishedOutsideHub = Math.abs(this.finishedOutsideHub);
        double taxRate = this.taxRate;
        boolean isSSOOnly = this.ssoOnly;
        boolean collectRfidFromUsers = this.collectRfidFromUsers;
        boolean emailConfirmationRequired = this.emailConfirmationRequired;
        List<String> paymentMethods = this.paymentMethods;
        // Each method string is mapped through PaymentType.Companion.fromValue in list order. A
        // null list yields an empty list, but a null element is still passed to fromValue.
        if (paymentMethods == null) {
            paymentTypes = null;
        } else {
            // For a List the initial capacity is its size; the default of 10 applies only to
            // non-collection iterables.
            List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(paymentMethods, 10));
            Iterator it = paymentMethods.iterator();
            while (it.hasNext()) {
                arrayList.add(PaymentType.Companion.fromValue((String) it.next()));
            }
            paymentTypes = arrayList;
        }
        if (paymentTypes == null) {
            paymentTypes = CollectionsKt.emptyList();
        }
        int maxKeypadBookings = this.maxKeypadBookings;
        Double subscriptionFeeAmount = this.subscriptionFeeAmount;
        String subscriptionFeePeriod = this.subscriptionFeePeriod;
        // Only subscriptionFeePeriod is defaulted here; settlementPeriod and the two season
        // strings may reach PaymentPlan as null.
        if (subscriptionFeePeriod == null) {
            subscriptionFeePeriod = "";
        }
        boolean autoRenewSubscription = this.autoRenewSubscription;
        boolean disableAutoRenewSubscriptionChange = this.disableAutoRenewSubscriptionChange;
        boolean instalment = this.instalment;
        Double instalmentPrice = this.instalmentPrice;
        String settlementPeriod = this.settlementPeriod;
        double setupFee = this.setupFee;
        List<PaymentPlanPrefillOption> list = this.prefillOptions;
        // Null is checked before toModels because that method rejects a null list; an absent
        // "prefill_options" key becomes an empty list.
        if (list != null) {
            prefillOptions = PaymentPlanPrefillOptionsKt.toModels(list);
        } else {
            prefillOptions = null;
        }
        if (prefillOptions == null) {
            prefillOptions = CollectionsKt.emptyList();
        }
        // Arguments are positional, so their order must exactly match the PaymentPlan constructor.
        // Several neighbouring ones share a type (double, boolean), which means a swap would still
        // compile.
        return new PaymentPlan(id, networkId, planType, name, description, freeMinutes, freeMinutesPeriod, hourly, startedAnyRide, finishedOutsideArea, finishedOutsideHub, taxRate, isSSOOnly, collectRfidFromUsers, emailConfirmationRequired, paymentTypes, maxKeypadBookings, subscriptionFeeAmount, subscriptionFeePeriod, autoRenewSubscription, disableAutoRenewSubscriptionChange, instalment, instalmentPrice, settlementPeriod, setupFee, prefillOptions, this.seasonStartAt, this.seasonEndAt, this.prorateSubscriptionFee);
    }

    /**
     * Compares every field in declaration order. Doubles are boxed before comparison, so
     * Double.equals applies: NaN equals NaN, while 0.0 and -0.0 differ.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentPlanEntity)) {
            return false;
        }
        PaymentPlanEntity paymentPlanEntity = (PaymentPlanEntity) obj;
        if (this.id != paymentPlanEntity.id) {
            return false;
        }
        if (this.networkId != paymentPlanEntity.networkId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, paymentPlanEntity.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, paymentPlanEntity.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, paymentPlanEntity.description)) {
            return false;
        }
        if (this.freeMinutes != paymentPlanEntity.freeMinutes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.freeMinutesValidFor, paymentPlanEntity.freeMinutesValidFor)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.hourly, (Object) paymentPlanEntity.hourly)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.startedAnyRide, (Object) paymentPlanEntity.startedAnyRide)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.finishedOutsideArea, (Object) paymentPlanEntity.finishedOutsideArea)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.finishedOutsideHub, (Object) paymentPlanEntity.finishedOutsideHub)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.taxRate, (Object) paymentPlanEntity.taxRate)) {
            return false;
        }
        if (this.ssoOnly != paymentPlanEntity.ssoOnly) {
            return false;
        }
        if (this.collectRfidFromUsers != paymentPlanEntity.collectRfidFromUsers) {
            return false;
        }
        if (this.emailConfirmationRequired != paymentPlanEntity.emailConfirmationRequired) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentMethods, paymentPlanEntity.paymentMethods)) {
            return false;
        }
        if (this.maxKeypadBookings != paymentPlanEntity.maxKeypadBookings) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.subscriptionFeeAmount, (Object) paymentPlanEntity.subscriptionFeeAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subscriptionFeePeriod, paymentPlanEntity.subscriptionFeePeriod)) {
            return false;
        }
        if (this.autoRenewSubscription != paymentPlanEntity.autoRenewSubscription) {
            return false;
        }
        if (this.disableAutoRenewSubscriptionChange != paymentPlanEntity.disableAutoRenewSubscriptionChange) {
            return false;
        }
        if (this.instalment != paymentPlanEntity.instalment) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.instalmentPrice, (Object) paymentPlanEntity.instalmentPrice)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.settlementPeriod, paymentPlanEntity.settlementPeriod)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.setupFee, (Object) paymentPlanEntity.setupFee)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.prefillOptions, paymentPlanEntity.prefillOptions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.seasonStartAt, paymentPlanEntity.seasonStartAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.seasonEndAt, paymentPlanEntity.seasonEndAt)) {
            return false;
        }
        return this.prorateSubscriptionFee == paymentPlanEntity.prorateSubscriptionFee;
    }

    /**
     * Folds the fields with the multiplier 31 in the same order as equals, using 0 for null and 1
     * or 0 for booleans. Double.hashCode matches the boxed equality above, and overflow simply
     * wraps around.
     */
    @Override
    public int hashCode() {
        int result = ((this.id * 31) + this.networkId) * 31;
        result = (result + (this.type == null ? 0 : this.type.hashCode())) * 31;
        result = (result + (this.name == null ? 0 : this.name.hashCode())) * 31;
        result = (((result + (this.description == null ? 0 : this.description.hashCode())) * 31) + this.freeMinutes) * 31;
        result = (((((((((((result + (this.freeMinutesValidFor == null ? 0 : this.freeMinutesValidFor.hashCode())) * 31) + Double.hashCode(this.hourly)) * 31) + Double.hashCode(this.startedAnyRide)) * 31) + Double.hashCode(this.finishedOutsideArea)) * 31) + Double.hashCode(this.finishedOutsideHub)) * 31) + Double.hashCode(this.taxRate)) * 31;
        result = (result + (this.ssoOnly ? 1 : 0)) * 31;
        result = (result + (this.collectRfidFromUsers ? 1 : 0)) * 31;
        result = (result + (this.emailConfirmationRequired ? 1 : 0)) * 31;
        result = (((result + (this.paymentMethods == null ? 0 : this.paymentMethods.hashCode())) * 31) + this.maxKeypadBookings) * 31;
        result = (result + (this.subscriptionFeeAmount == null ? 0 : this.subscriptionFeeAmount.hashCode())) * 31;
        result = (result + (this.subscriptionFeePeriod == null ? 0 : this.subscriptionFeePeriod.hashCode())) * 31;
        result = (result + (this.autoRenewSubscription ? 1 : 0)) * 31;
        result = (result + (this.disableAutoRenewSubscriptionChange ? 1 : 0)) * 31;
        result = (result + (this.instalment ? 1 : 0)) * 31;
        result = (result + (this.instalmentPrice == null ? 0 : this.instalmentPrice.hashCode())) * 31;
        result = (((result + (this.settlementPeriod == null ? 0 : this.settlementPeriod.hashCode())) * 31) + Double.hashCode(this.setupFee)) * 31;
        result = (result + (this.prefillOptions == null ? 0 : this.prefillOptions.hashCode())) * 31;
        result = (result + (this.seasonStartAt == null ? 0 : this.seasonStartAt.hashCode())) * 31;
        result = (result + (this.seasonEndAt == null ? 0 : this.seasonEndAt.hashCode())) * 31;
        return result + (this.prorateSubscriptionFee ? 1 : 0);
    }

    /**
     * Some labels differ from the field names: settlementPeriod prints as instalmentPeriod,
     * setupFee as paugSetupFee, and the season fields as seasonalStartAt and seasonalEndAt.
     */
    @Override
    public String toString() {
        return "PaymentPlanEntity(id=" + this.id + ", networkId=" + this.networkId + ", type=" + this.type + ", name=" + this.name + ", description=" + this.description + ", freeMinutes=" + this.freeMinutes + ", freeMinutesValidFor=" + this.freeMinutesValidFor + ", hourly=" + this.hourly + ", startedAnyRide=" + this.startedAnyRide + ", finishedOutsideArea=" + this.finishedOutsideArea + ", finishedOutsideHub=" + this.finishedOutsideHub + ", taxRate=" + this.taxRate + ", isSSOOnly=" + this.ssoOnly + ", isCollectRfidFromUsers=" + this.collectRfidFromUsers + ", isEmailConfirmationRequired=" + this.emailConfirmationRequired + ", paymentMethods=" + this.paymentMethods + ", maxKeypadBookings=" + this.maxKeypadBookings + ", subscriptionFeeAmount=" + this.subscriptionFeeAmount + ", subscriptionFeePeriod=" + this.subscriptionFeePeriod + ", isAutoRenewSubscription=" + this.autoRenewSubscription + ", isDisableAutoRenewSubscriptionChange=" + this.disableAutoRenewSubscriptionChange + ", isInstalment=" + this.instalment + ", instalmentPrice=" + this.instalmentPrice + ", instalmentPeriod=" + this.settlementPeriod + ", paugSetupFee=" + this.setupFee + ", prefillOptions=" + this.prefillOptions + ", seasonalStartAt=" + this.seasonStartAt + ", seasonalEndAt=" + this.seasonEndAt + ", isProrateSubscriptionFee=" + this.prorateSubscriptionFee + ')';
    }
}
