package promo;

import java.io.Serializable;

/**
 * A promo code with its discount, an amount or a percentage.
 */
public final class PromoCode implements Serializable {
    private final String code;
    private final Double discountAmount;
    private final Double discountPercent;

    public PromoCode(String code, Double discountAmount, Double discountPercent) {
        this.code = code;
        this.discountAmount = discountAmount;
        this.discountPercent = discountPercent;
    }

    public final String getCode() {
        return this.code;
    }

    /** Discount as an amount of money; may be null. */
    public final Double getFlatDiscount() {
        return this.discountAmount;
    }

    /** Discount in percent (0-100); may be null. */
    public final Double getPercentDiscount() {
        return this.discountPercent;
    }
}
