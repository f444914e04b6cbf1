/*
 * Drives the account screen: it fills the view from the user stored in the session repository,
 * turns click callbacks into navigation calls on the view, and sends edited profile fields through
 * the user repository. A successful save writes the returned user back to the session store, so a
 * later loadAccount shows it, while a failed save picks a top notification type by error kind.
 * Every method writes to the view field inherited from BasePresenter.
 */
package app.account;

import app.api.ErrorHelper;
import app.data.local.SessionRepository;
import app.error.ResponseCodeException;
import app.model.User;
import app.user.UserRepository;
import app.util.CurrencyFormatter;

import units.DistanceUnit;

import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.uitopnotification.TopNotification;

import mvp.BasePresenter;

public class AccountPresenter extends BasePresenter<AccountView> {

    private UserRepository accountService;
    private SessionRepository userStore;
	/**
	 * Only formatWithPattern is used on this formatter, to render the account id.
	 */
	private CurrencyFormatter settingsStore;

	public AccountPresenter(UserRepository accountService, SessionRepository userStore, CurrencyFormatter settingsStore) {
        this.accountService = accountService;
        this.userStore = userStore;
		this.settingsStore = settingsStore;
	}

    public void loadAccount() {
        // The result is used without a null check, so this needs a user already saved in the
        // session store.
        User logged = userStore.getLoggedUser();
        view.setAccountInfo(settingsStore.formatWithPattern(logged.getId(), "#000000"), logged.getPinCode());
        view.setNameInfo(logged.getFirstName(), logged.getLastName());
        view.setAddressInfo(logged.getEmail(), logged.getPhoneNumber());

        view.setUnits(logged.getUnitsOfMeasurement());
        view.setToolbarTitle(R.string.my_account);
        view.hideLoading();
    }

    public void onPasswordClick() {
        view.openPassword();
    }

    public void onPinClick() {
    	view.openPin();
	}

    public void onPrivacyClick() {
        view.openPrivacy();
    }

    public void onLanguagesClick() {
		view.openLanguages();
    }

    public void onRfidClick() {
		view.openRfid();
    }


    public void onDownloadDataClick() {
        view.openLogout();
    }

    public void onNfcUnsupported() {
        view.showSnackbar(R.string.your_device_doesnt_support_nfc);
    }

    public void onUnitChanged(DistanceUnit distanceUnit) {
        // Only IMPERIAL and METRIC map to a label, and any other constant leaves the shown unit as
        // it was. A null argument throws when the switch is evaluated.
        switch (distanceUnit) {
            case IMPERIAL:
                view.setDistanceUnit(R.string.imperial);
                break;
            case METRIC:
                view.setDistanceUnit(R.string.metric);
                break;
        }
    }

	public void onPrivacyToggled(boolean logging) {
		view.setLoading(logging);
	}

    public void submitAccountChanges(String firstName, String lastName, String phoneNumber, String email, String password) {
        // subscribe starts the request, and its outcome arrives later in onSaveSuccess or
        // onSaveError.
        accountService.updateUser2(firstName, lastName, phoneNumber, email, password)
            .subscribe(
			   this::onSaveSuccess,
			   this::onSaveError
            );

        view.setLoading(false);
        view.dismissNotification();
        view.showTopNotification(new TopNotification.Builder().setType(11).build());
    }

	private void onSaveSuccess(User user) {
		// Storing the server's returned user first means later reads show the saved values rather
		// than what was typed.
		userStore.saveLoggedUser(user);
		// Show snackbar info that data has been changed
		view.showSnackbar(R.string.your_account_information_has_been_changed_successfully);
		view.hideProgress();
		view.hideLoading();
	}

	private void onSaveError(Throwable throwable) {
		// A ResponseCodeException gets a text message from ErrorHelper plus notification type 13.
		// Any other throwable gets only type 22 and no snackbar. Both paths then hide loading.
		if (throwable instanceof ResponseCodeException) {
			String message = ErrorHelper.getErrorMessage(App.getAppContext(), ((ResponseCodeException)throwable));
			view.showSnackbarMessage(message);

			view.showTopNotification(new TopNotification.Builder()
				.setType(13)
				.build());
		} else {
			view.showTopNotification(new TopNotification.Builder()
				.setType(22)
				.build());
		}

		view.hideLoading();
	}

    public void onBackClick() {
		view.closeScreen();
    }

    public void onLogoutClick() {
		view.showLoading();
    }

    public void onSupportClick() {
        view.openSupport();
    }
}
