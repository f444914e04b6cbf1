/*
 * Holds one prefill amount option read from JSON through Gson: an amount, an optional bonus and a
 * default flag. toModel turns it into a PrefillOption, and the class has value-based equality.
 */
package app.paymentplan;

import com.google.gson.annotations.SerializedName;

import model.PrefillOption;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentPlanPrefillOption {

    @SerializedName("amount")
    private double amount;

    @SerializedName("bonus")
    private Double bonus;

    @SerializedName("default")
    private boolean isDefault;

    public final PrefillOption toModel() {
        // A missing bonus becomes 0.0; for example, amount 20 with no bonus and default true gives
        // PrefillOption(20.0, 0.0, true).
        return new PrefillOption(this.amount, this.bonus != null ? this.bonus.doubleValue() : 0.0d, this.isDefault);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentPlanPrefillOption)) {
            return false;
        }
        PaymentPlanPrefillOption paymentPlanPrefillOption = (PaymentPlanPrefillOption) obj;
        // Boxed comparison, so a null bonus equals only another null bonus.
        if (!Intrinsics.areEqual((Object) this.amount, (Object) paymentPlanPrefillOption.amount)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.bonus, (Object) paymentPlanPrefillOption.bonus)) {
            return false;
        }
        return this.isDefault == paymentPlanPrefillOption.isDefault;
    }

    @Override
    public int hashCode() {
        int hashCode = ((Double.hashCode(this.amount) * 31) + (this.bonus != null ? this.bonus.hashCode() : 0)) * 31;
        return hashCode + (this.isDefault ? 1 : 0);
    }

    @Override
    public String toString() {
        // The printed name is PaymentPlanPrefillOptionEntity, not the class name.
        return "PaymentPlanPrefillOptionEntity(amount=" + this.amount + ", bonus=" + this.bonus + ", isDefault=" + this.isDefault + ')';
    }
}
