/*
 * View contract for the promo code form, extending ProfileView with close, button, error, progress
 * and prefill controls.
 */
package promocode;

import app.profile.ProfileView;

public interface PromoCodeView extends ProfileView {
    void close();

    void setButtonEnabled(boolean isEnabled);

    void setErrorVisible(boolean isVisible);

    void setProgressVisible(boolean isVisible);

    void showError(String message, int colorRes);

    void showPromoCode(String promoCode);
}
