/*
 * Screen contract TopUpPresenter drives: payment option toggles, fast-transfer errors, retry,
 * action URLs and success.
 */
package app.topup;

import app.profile.ProfileView;

public interface TopUpView extends ProfileView {

    void showFastTransferError(String str);

    void showPaymentRetry(int i);

    void openActionUrl(String str);

    void setFastTransferEnabled(boolean z);

    void setLoading(boolean z);

    void showSuccess();

    void setCreditCardEnabled(boolean z);
}
