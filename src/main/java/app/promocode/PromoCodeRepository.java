package app.promocode;

import bi.g_2;

/**
 * Applies a promo code to the subscription with the given id, yielding a String result.
 */
public interface PromoCodeRepository {
    g_2<String> applyPromoCode(String code, int subscriptionId);
}
