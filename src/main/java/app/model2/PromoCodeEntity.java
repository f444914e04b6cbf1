/*
 * Gson-mapped promo code with value equality, converted to a domain PromoCode by mapToDomain. Any
 * of the three fields may be null after parsing, and equals, hashCode and toString all accept
 * nulls.
 */
package app.model2;

import promo.PromoCode;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PromoCodeEntity {
    @SerializedName("code")
    private String code;
    @SerializedName("discount_amount")
    private Double discountAmount;
    @SerializedName("discount_percent")
    private Double discountPercent;

    public final PromoCode mapToDomain() {
        // Passes the fields as they are, including null discounts.
        return new PromoCode(this.code, this.discountAmount, this.discountPercent);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PromoCodeEntity)) {
            return false;
        } else {
            PromoCodeEntity entity = (PromoCodeEntity) other;
            // Intrinsics.areEqual treats two nulls as equal, so two codes both missing still
            // match.
            if (!Intrinsics.areEqual(this.code, entity.code)) {
                return false;
            } else if (!Intrinsics.areEqual(this.discountAmount, entity.discountAmount)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.discountPercent, entity.discountPercent);
            }
        }
    }

    @Override
    public int hashCode() {
        String code = this.code;
        int percentHash = 0;
        int fieldHash;
        if (code == null) {
            fieldHash = 0;
        } else {
            fieldHash = code.hashCode();
        }

        int result = fieldHash * 31;
        Double discount = this.discountAmount;
        if (discount == null) {
            fieldHash = 0;
        } else {
            fieldHash = discount.hashCode();
        }

        result = (result + fieldHash) * 31;
        discount = this.discountPercent;
        if (discount != null) {
            percentHash = discount.hashCode();
        }

        return result + percentHash;
    }

    @Override
    public String toString() {
        return "PromoCodeEntity(code=" + this.code + ", discountAmount=" + this.discountAmount + ", discountPercent=" + this.discountPercent + ")";
    }
}
