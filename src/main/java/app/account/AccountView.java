/*
 * Declares the calls AccountPresenter makes on the account screen, adding account fields,
 * navigation and loading methods to those inherited from ProfileView, and redeclares
 * dismissNotification from that parent.
 */
package app.account;

import app.profile.ProfileView;

import units.DistanceUnit;

public interface AccountView extends ProfileView {

    void setAccountInfo(String accountId, String pin);

    void setNameInfo(String name, String surname);

    void setAddressInfo(String address, String phone);

    void openRfid();

    void openPin();

    void openPassword();

    void openPrivacy();

    void openLogout();

    void openSupport();

    void openLanguages();

    void setUnits(DistanceUnit distanceUnit);

    void setDistanceUnit(int nameRes);

    void closeScreen();

    void setLoading(boolean loading);

    @Override
    void dismissNotification();

	void showLoading();

	void hideLoading();
}
