/*
 * Contract for applying a promo code to a subscription, returning an Observable of strings.
 */
package app.promocode;

import io.reactivex.Observable;

public interface PromoCodeRepository {
    Observable<String> applyPromoCode(String code, int subscriptionId);
}
