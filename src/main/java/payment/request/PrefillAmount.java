/*
 * Wraps one amount that Gson writes under the key prefill_account_to; the sign-up request uses it
 * as its subscription object.
 */
package payment.request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PrefillAmount {
    @SerializedName("prefill_account_to")
    private final double prefillAmount;

    public PrefillAmount(double prefillAmount) {
        this.prefillAmount = prefillAmount;
    }

    public int hashCode() {
        return Double.hashCode(this.prefillAmount);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PrefillAmount) {
                PrefillAmount amount = (PrefillAmount)other;
                // Boxed comparison makes NaN equal NaN and 0.0 differ from -0.0, consistent with
                // Double.hashCode.
                if (!Intrinsics.areEqual((Object) this.prefillAmount, amount.prefillAmount)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    public String toString() {
        return "PrefillAmount(prefillAmount=" + this.prefillAmount + ')';
    }
}
