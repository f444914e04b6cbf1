package wallet.topup;

import app.network4.Network;

import app.profile.ProfileView;

/**
 * Screen contract for the top-up presenter, covering balance, currency and minimum display, the
 * add toggle and passing the amount on.
 */
public interface TopUpView extends ProfileView {

    void showBalance(String balance, int color);

    void clearAmount();

    void showMinimumAmount(String balance);

    @Override
    void dismissNotification();

    void setAddEnabled(boolean enabled);

    void topUp(Network membership, float amount);

    void showCurrency(String symbol);
}
