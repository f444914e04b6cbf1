package phone;

import app.api.ErrorHelper;
import app.data.local.CountryRepository;
import app.error.MultiFieldException;
import app.repository.AppRepository;
import app.util.AccountProvider;

import com.renrizo.app.app.App;
import com.renrizo.app.uitopnotification.TopNotification;

import country.Country;

import mvp.BasePresenter;

import java.util.List;
import java.util.Locale;

/**
 * Checks the phone number as it is typed, has the server check it on submit and stores it in
 * AccountProvider as the calling code followed by the digits, e.g. "+15551234567".
 */
public class SignUpPhonePresenter extends BasePresenter<SignUpPhoneView> {

    /**
     * An international (E.164) number has at most 15 digits, calling code included.
     */
    private static final int MAX_DIGITS = 15;

    private AppRepository repository;
    private AccountProvider state;
    private CountryRepository countryRepository;

    public SignUpPhonePresenter(AppRepository repository, AccountProvider state,
                                CountryRepository countryRepository) {
        this.repository = repository;
        this.state = state;
        this.countryRepository = countryRepository;
    }

    /**
     * The number without the spaces, dashes and brackets people type to group digits.
     */
    private String digitsOf(String number) {
        return number.replaceAll("[\\s\\-()]", "");
    }

    private boolean isValidNumber(String callingCode, String number) {
        String digits = digitsOf(number);
        // The calling code is "+" followed by its digits.
        int codeDigits = callingCode.length() - 1;
        return digits.matches("[0-9]+") && codeDigits + digits.length() <= MAX_DIGITS;
    }

    /**
     * The country whose calling code starts the stored number, preferring the device's country
     * and then the longest code; with no number, the device's country. Null when none matches.
     */
    private Country findCountry(String phoneNumber) {
        String deviceCountry = Locale.getDefault().getCountry();
        List<Country> countries = countryRepository.getCountries();
        Country found = null;
        for (Country country : countries) {
            boolean isDeviceCountry = country.getCca2().equalsIgnoreCase(deviceCountry);
            if (phoneNumber == null) {
                if (isDeviceCountry) {
                    return country;
                }
                continue;
            }
            if (!phoneNumber.startsWith(country.getCallingCode())) {
                continue;
            }
            if (isDeviceCountry) {
                return country;
            }
            if (found == null || country.getCallingCode().length() > found.getCallingCode().length()) {
                found = country;
            }
        }
        return found;
    }

    private void onPhoneAccepted(Object response) {
        view.showLoading();
        view.setLoading(true);
        view.showEmptyState();
    }

    /**
     * A MultiFieldException shows the server's message under the field; any other error gets the
     * generic notification. Exceptions thrown by the view are printed, not rethrown.
     */
    private void onPhoneRejected(Throwable error) {
        try {
            view.setLoading(true);
            if (error instanceof MultiFieldException) {
                view.showOption(new TopNotification.Builder().setType(13).build());
                view.showError(ErrorHelper.getErrorMessage(App.getAppContext(), (MultiFieldException) error));
            } else {
                view.showOption(new TopNotification.Builder().setType(22).build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the number entered before, split into its country and the rest, or the device's
     * country with an empty number.
     */
    public void start() {
        String phoneNumber = state.getPhoneNumber();
        Country country = findCountry(phoneNumber);
        String number = "";
        if (phoneNumber != null) {
            number = country != null ? phoneNumber.substring(country.getCallingCode().length()) : phoneNumber;
        }
        view.setCountryAndPhone(country, number);
        view.focusPhoneField();
    }

    public void onCountryClick() {
        view.showCountrySelection();
    }

    /**
     * Every edit clears an earlier error; the button shows only for a plausible number.
     */
    public void onPhoneChanged(String callingCode, String number) {
        view.refreshButton();
        view.setButtonVisible(isValidNumber(callingCode, number));
    }

    /**
     * Stores the number before the check, so it is kept if the check fails. The button stays
     * disabled until the server answers.
     */
    public void submitPhone(String callingCode, String number) {
        if (!isValidNumber(callingCode, number)) {
            view.setButtonVisible(false);
            return;
        }
        String phoneNumber = callingCode + digitsOf(number);
        state.setPhoneNumber(phoneNumber);

        view.showOption(new TopNotification.Builder().setType(11).build());
        view.setLoading(false);

        repository.checkPhoneNumber(state.getUserId(), phoneNumber)
                .subscribe(this::onPhoneAccepted, this::onPhoneRejected);
    }
}
