/*
 * Declares the injection entry points for the app's screens and background services, with one void
 * method per concrete activity, fragment or service class. Each method takes the live instance so
 * its dependencies can be filled in place. The comment headings group entries into activities,
 * fragments and services, and each fragment of a flow such as sign-up, memberships or account gets
 * its own method. A final factory method takes a MapModule and returns a MapFragmentInjector,
 * which gives map code a separate injector built from that module rather than a fixed entry point
 * here.
 */
package app.di3;

import com.renrizo.app.app.MainService;
import com.renrizo.app.ui.DeepLinkingActivity;
import com.renrizo.app.ui.account.details.AccountDetailsFragment;
import com.renrizo.app.ui.account.languages.AccountLanguagesFragment;
import com.renrizo.app.ui.account.password.AccountPasswordFragment;
import com.renrizo.app.ui.account.pin.AccountPinFragment;
import com.renrizo.app.ui.account.privacy.AccountPrivacyFragment;
import com.renrizo.app.ui.account.privacy.datacollection.AccountDataCollectionFragment;
import com.renrizo.app.ui.account.privacy.downloaddata.AccountDownloadDataFragment;
import com.renrizo.app.ui.account.rfid.AccountRfidActivity;
import com.renrizo.app.ui.account.rfid.add.AccountRfidAddCardFragment;
import com.renrizo.app.ui.account.rfid.details.AccountRfidDetailsFragment;
import com.renrizo.app.ui.account.rfid.list.AccountRfidCardListFragment;
import com.renrizo.app.ui.billing.invoice.BillingInvoiceFragment;
import com.renrizo.app.ui.billing.list.BillingInvoiceListFragment;
import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.ui.memberships.addfunds.amount.MembershipsAddFundsAmountFragment;
import com.renrizo.app.ui.memberships.addfunds.payment.MembershipsAddFundsPaymentFragment;
import com.renrizo.app.ui.memberships.details.info.MembershipsDetailsFragment;
import com.renrizo.app.ui.memberships.details.status.MembershipsStatusFragment;
import com.renrizo.app.ui.memberships.list.MembershipsListFragment;
import com.renrizo.app.ui.memberships.promocode.MembershipsAddPromoCodeFragment;
import com.renrizo.app.ui.memberships.rates.MembershipsRatesFragment;
import com.renrizo.app.ui.nearme.NearMeFragment;
import com.renrizo.app.ui.networks.NetworksFragment;
import com.renrizo.app.ui.payment.addcard.details.PaymentAddCardDetailsFragment;
import com.renrizo.app.ui.payment.addcard.number.PaymentAddCardNumberFragment;
import com.renrizo.app.ui.payment.redirect.PaymentRedirectFragment;
import com.renrizo.app.ui.payment.selectmethod.PaymentSelectMethodFragment;
import com.renrizo.app.ui.rental.RentalActivity;
import com.renrizo.app.ui.ride.RideFragment;
import com.renrizo.app.ui.scantounlock.main.ScanToUnlockActivity;
import com.renrizo.app.ui.scantounlock.permissions.ScanToUnlockPermissionsFragment;
import com.renrizo.app.ui.scantounlock.scanner.ScanToUnlockScannerFragment;
import com.renrizo.app.ui.signup.SignUpActivity;
import com.renrizo.app.ui.signup.confirmation.SignUpConfirmationFragment;
import com.renrizo.app.ui.signup.payment.creditcard.details.SignUpCreditCardDetailsFragment;
import com.renrizo.app.ui.signup.payment.creditcard.number.SignUpCreditCardNumberFragment;
import com.renrizo.app.ui.signup.payment.options.SignUpPaymentOptionsFragment;
import com.renrizo.app.ui.signup.payment.prefillamount.SignUpPrefillAmountFragment;
import com.renrizo.app.ui.signup.payment.redirect.SignUpPaymentRedirectFragment;
import com.renrizo.app.ui.signup.pin.SignUpPinFragment;
import com.renrizo.app.ui.signup.selectnetwork.SignUpSelectNetworkFragment;
import com.renrizo.app.ui.signup.selectpaymentplan.SignUpSelectPaymentPlanFragment;
import com.renrizo.app.ui.signup.sso.info.login.SignUpSSOLoginInfoFragment;
import com.renrizo.app.ui.signup.sso.info.newsubscription.SignUpSSONewSubscriptionInfoFragment;
import com.renrizo.app.ui.signup.sso.info.signedup.SignUpSSOSignedUpInfoFragment;
import com.renrizo.app.ui.signup.sso.login.SignUpSSOLoginFragment;
import com.renrizo.app.ui.signup.success.SignUpSuccessFragment;
import com.renrizo.app.ui.signup.summary.SignUpSummaryFragment;
import com.renrizo.app.ui.signup.terms.SignUpTermsFragment;
import com.renrizo.app.ui.signup.userinfo.additionalinfo.SignUpAdditionalInfoFragment;
import com.renrizo.app.ui.signup.userinfo.email.SignUpEmailFragment;
import com.renrizo.app.ui.signup.userinfo.name.SignUpNameFragment;
import com.renrizo.app.ui.signup.userinfo.password.SignUpPasswordFragment;
import com.renrizo.app.ui.signup.userinfo.phone.SignUpPhoneFragment;
import com.renrizo.app.ui.signup.userinfo.phone.countries.SignUpPhoneCountriesFragment;
import com.renrizo.app.ui.splash.SplashActivity;
import com.renrizo.app.ui.sso.LoginSSOActivity;
import com.renrizo.app.ui.sso.list.LoginSSOListFragment;
import com.renrizo.app.ui.sso.login.LoginSSOLoginFragment;
import com.renrizo.app.ui.sso.signupinfo.LoginSSOSignUpInfoFragment;
import com.renrizo.app.ui.support.SupportFragment;
import com.renrizo.app.ui.support.faq.SupportFaqFragment;
import com.renrizo.app.ui.support.help.list.HelpListFragment;
import com.renrizo.app.ui.support.help.page.HelpPageFragment;
import com.renrizo.app.ui.support.howitworks.SupportHowItWorksDetailsFragment;
import com.renrizo.app.utils.notifications.cloud.AppFcmListenerService;

import app.mainmap.di.MapFragmentInjector;
import app.mainmap.di.MapModule;

import app.profile.ProfileActivity;

/**
 * Only methods are declared and no instance is created here, so whatever implements this interface
 * decides where each target's dependencies come from. ProfileActivity's entry is named
 * injectTarget, while the others follow the inject-plus-class-name pattern.
 */
public interface AppComponent {

    // Activities

    void injectTarget(ProfileActivity target);

    /**
     * Each activity entry takes the instance the platform already created and returns nothing, so
     * its only effect is on that object. It has to run before the activity reads any member it
     * expects to be filled.
     */
    void injectMainActivity(MainActivity activity);

    void injectRentalActivity(RentalActivity activity);

    /**
     * The RFID activity has this entry, and its add-card, details and card-list fragments are
     * declared as separate methods, so each of those screens makes its own call passing itself.
     */
    void injectAccountRfidActivity(AccountRfidActivity activity);

    /**
     * Single sign-on login has this activity entry, plus list, login and sign-up-info fragment
     * entries under the fragments heading.
     */
    void injectLoginSSOActivity(LoginSSOActivity activity);

    void injectDeepLinkingActivity(DeepLinkingActivity activity);

    /**
     * Scan-to-unlock pairs this activity entry with permissions and scanner fragment entries
     * further down.
     */
    void injectScanToUnlockActivity(ScanToUnlockActivity activity);

    void injectSplashActivity(SplashActivity activity);

    /**
     * The sign-up activity is injected on its own, and each step of its flow has a separate
     * fragment entry below.
     */
    void injectSignUpActivity(SignUpActivity activity);

    // Fragments

    void injectSupportFaqFragment(SupportFaqFragment fragment);

    /**
     * Fragment entries follow the same pattern: the fragment passes itself and the method fills
     * its members. The parameter is the exact fragment class, so every fragment class needs its
     * own method here.
     */
    void injectNearMeFragment(NearMeFragment fragment);

    void injectRideFragment(RideFragment fragment);

    void injectSupportFragment(SupportFragment fragment);

    /**
     * Adding a card is split into number and details steps, each with its own entry, alongside the
     * method-selection and redirect screens.
     */
    void injectPaymentAddCardNumberFragment(PaymentAddCardNumberFragment fragment);

    void injectPaymentAddCardDetailsFragment(PaymentAddCardDetailsFragment fragment);

    void injectPaymentSelectMethodFragment(PaymentSelectMethodFragment fragment);

    void injectPaymentRedirectFragment(PaymentRedirectFragment fragment);

    void injectAccountRfidAddCardFragment(AccountRfidAddCardFragment fragment);

    void injectAccountRfidDetailsFragment(AccountRfidDetailsFragment fragment);

    void injectAccountRfidCardListFragment(AccountRfidCardListFragment fragment);

    /**
     * The account settings screens each have an entry: details, PIN, password, privacy with its
     * data-collection and download-data sub-screens, and languages.
     */
    void injectAccountDetailsFragment(AccountDetailsFragment fragment);

    void injectLoginSSOListFragment(LoginSSOListFragment fragment);

    void injectAccountPinFragment(AccountPinFragment fragment);

    void injectAccountPasswordFragment(AccountPasswordFragment fragment);

    void injectAccountPrivacyFragment(AccountPrivacyFragment fragment);

    void injectAccountDataCollectionFragment(AccountDataCollectionFragment fragment);

    void injectAccountDownloadDataFragment(AccountDownloadDataFragment fragment);

    void injectAccountLanguagesFragment(AccountLanguagesFragment fragment);

    void injectNetworksFragment(NetworksFragment fragment);

    /**
     * Billing has two screens here, the invoice list and a single invoice.
     */
    void injectBillingInvoiceListFragment(BillingInvoiceListFragment fragment);

    void injectBillingInvoiceFragment(BillingInvoiceFragment fragment);

    /**
     * Each membership screen takes its own fragment type, including the two add-funds steps for
     * amount and payment.
     */
    void injectMembershipsAddPromoCodeFragment(MembershipsAddPromoCodeFragment fragment);

    void injectMembershipsStatusFragment(MembershipsStatusFragment fragment);

    void injectMembershipsDetailsFragment(MembershipsDetailsFragment fragment);

    void injectMembershipsRatesFragment(MembershipsRatesFragment fragment);

    void injectMembershipsAddFundsAmountFragment(MembershipsAddFundsAmountFragment fragment);

    void injectMembershipsAddFundsPaymentFragment(MembershipsAddFundsPaymentFragment fragment);

    void injectMembershipsListFragment(MembershipsListFragment fragment);

    void injectLoginSSOLoginFragment(LoginSSOLoginFragment fragment);

    void injectLoginSSOSignUpInfoFragment(LoginSSOSignUpInfoFragment fragment);

    void injectSupportHowItWorksDetailsFragment(SupportHowItWorksDetailsFragment fragment);

    void injectScanToUnlockPermissionsFragment(ScanToUnlockPermissionsFragment fragment);

    void injectScanToUnlockScannerFragment(ScanToUnlockScannerFragment fragment);

    /**
     * Sign-up steps run from here to the success screen. The order of declarations in an interface
     * carries no meaning, since each method serves only its own class.
     */
    void injectSignUpNameFragment(SignUpNameFragment fragment);

    void injectSignUpAdditionalInfoFragment(SignUpAdditionalInfoFragment fragment);

    void injectSignUpTermsFragment(SignUpTermsFragment fragment);

    void injectSignUpPaymentRedirectFragment(SignUpPaymentRedirectFragment fragment);

    void injectSignUpSelectPaymentPlanFragment(SignUpSelectPaymentPlanFragment fragment);

    void injectSignUpPrefillAmountFragment(SignUpPrefillAmountFragment fragment);

    /**
     * The single sign-on variants of sign-up (login, already-signed-up and new-subscription info)
     * are declared separately from the plain login flow above.
     */
    void injectSignUpSSOLoginFragment(SignUpSSOLoginFragment fragment);

    void injectSignUpSSOSignedUpInfoFragment(SignUpSSOSignedUpInfoFragment fragment);

    void injectSignUpSSONewSubscriptionInfoFragment(SignUpSSONewSubscriptionInfoFragment fragment);

    void injectSignUpSSOLoginInfoFragment(SignUpSSOLoginInfoFragment fragment);

    void injectSignUpCreditCardNumberFragment(SignUpCreditCardNumberFragment fragment);

    void injectSignUpCreditCardDetailsFragment(SignUpCreditCardDetailsFragment fragment);

    void injectSignUpPinFragment(SignUpPinFragment fragment);

    void injectSignUpPhoneCountriesFragment(SignUpPhoneCountriesFragment fragment);

    void injectSignUpPhoneFragment(SignUpPhoneFragment fragment);

    void injectSignUpEmailFragment(SignUpEmailFragment fragment);

    void injectSignUpPasswordFragment(SignUpPasswordFragment fragment);

    void injectSignUpPaymentOptionsFragment(SignUpPaymentOptionsFragment fragment);

    void injectSignUpConfirmationFragment(SignUpConfirmationFragment fragment);

    void injectSignUpSummaryFragment(SignUpSummaryFragment fragment);

    void injectSignUpSelectNetworkFragment(SignUpSelectNetworkFragment fragment);

    void injectSignUpSuccessFragment(SignUpSuccessFragment fragment);

    /**
     * Help content has a list screen and a page screen.
     */
    void injectHelpPageFragment(HelpPageFragment fragment);

    void injectHelpListFragment(HelpListFragment fragment);

    // Services

    void injectMainService(MainService service);

    /**
     * Services are created by the system rather than by this graph, so MainService and the
     * listener service also receive their members through a call that passes the instance.
     */
    void injectAppFcmListenerService(AppFcmListenerService service);

    // Dynamic usages
    MapFragmentInjector createSubcomponent(MapModule module);


}
