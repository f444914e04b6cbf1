/*
 * Builds and holds the app's object graph and fills activities, fragments and services with their
 * collaborators. The builder gathers upstream components and modules. The private constructor
 * keeps three of them (CoreComponent, NetworkConfigModule, AppDependencies) and calls initialize,
 * which wires the Provider fields in dependency order. Each public inject overload passes its
 * target to a private inject* helper. That helper builds presenters and use cases through provide*
 * helpers or Provider fields, then pushes them in through static setter or injector classes. A
 * nested map subcomponent reads the parent's fields to fill MainMapFragment.
 */
package com.renrizo.app.app;

import android.content.Context;

import app.account.AccountPresenter;
import app.download.DownloadPresenter;
import app.card.add.AddCardPresenter;
import signupinfo.AdditionalInfoPresenter;
import app.annotation.AnnotationManager;
import app.annotation.AnnotationsController;
import app.mapoverlay.MapOverlayManager;
import app.annotation.AnnotationsControllerKt;
import app.annotation.AreaLayerManager;
import app.annotation.VehicleAnnotationsManager;
import app.di3.AppModule;
import app.di3.AppModuleContextManagerFactory;
import app.di3.AppModuleDataManagerFactory;
import app.di3.AppModuleDataRepositoryFactory;
import app.di3.AppModuleUserPreferencesFactory;
import appdi.ApplicationComponent;
import app.di3.MainServiceMembersInjector;
import app.booking.data.BookingBaseDataUseCase;
import app.booking.data.BookingDetailUseCase;
import app.ui.cardentry.CardEntryPresenter;
import app.payment.select.PaymentSelectionPresenter;
import core.CoreComponent;
import app.plans.SortedPlansPresenter;
import app.data.local.DataPreferences;
import app.data.local.SessionRepository;
import signup.flow.SignUpNavigator;
import deeplink.DeepLinkHandler;
import app.rent.di.RentalModuleFactory;
import app.rent.di.RentalServiceProvider;
import app.deeplink.DeepLinkingActivityFields;
import app.di4.AppDependencies;
import app.download2.DownloadDataPresenter;
import app.stations.StationListPresenter;
import app.eyeball2.EyeballLocationSender;
import app.api2.EyeballApi;
import app.di2.EyeballRepositoryFactory;
import app.di2.EyeballUseCaseFactory;
import app.di2.NetworkModule;
import app.di2.WebServiceEyeballFactory;
import app.eyeball.EyeballViewModel;
import faq.FaqPresenter;
import notifications.FcmServiceInjector;
import app.plan.SelectedPlanPresenter;
import helpusecase.PrepareAttachmentUseCase;
import helpusecase.RemoveAttachmentFilesUseCase;
import helpusecase.ReportIssueUseCase;
import helpusecase.LoadDetailsUseCase;
import app.help.list.HelpListFragmentInjector;
import app.help.list.HelpListViewModelFactory;
import app.help.list.HelpStructureLoader;
import app.help.HelpPageFragmentInjector;
import app.help.ReportIssueViewModelFactory;
import app.support.howitworks.HowItWorksPresenter;
import app.zones.IconLoader;
import javax.inject.Provider;
import app.billing.InvoicePresenter;
import app.invoicelist.InvoiceListPresenter;
import app.language.ui.LanguagePresenter;
import okhttp3.logging.HttpLoggingInterceptor;
import mainmapvm.MainMapViewModelFactory;
import app.mainmap.di.MapFragmentInjector;
import app.mainmap.di.MapControllerFactory;
import app.mainmap.di.MapModule;
import app.mainmap.di.MapRendererFactory;
import app.mainmap.di.MapViewFactory;
import app.annotation2.MapAnnotations;
import app.annotation2.RouteLayer;
import app.annotation2.AnnotationLayers;
import app.annotation2.HubAnnotationManager;
import app.membership.MembershipCardsPresenter;
import app.memberships2.MembershipPresenter;
import app.memberships.MembershipsPresenter;
import navigation.NavigationComponent;
import app.nearme.NearMePresenter;
import netconfig.NetworkConfigModule;
import app.network5.NetworkServiceManager;
import app.network5.RentalPollingManager;
import app.pricing.PriceListPresenter;
import app.network7.NetworkRepository;
import app.ride.status.RideStatusPresenter;
import app.notify.NotificationHelper;
import app.notify.RentalStateHolder;
import app.password.PasswordPresenter;
import paymentmethods.PaymentMethodsPresenter;
import webpage.LinkPresenter;
import phone.SignUpPhonePresenter;
import pincode.PinChangePresenter;
import pincode.PinChangePresenterFactory;
import app.plan.pricing.PricingPresenter;
import app.terms.TermsPresenter;
import promocode.PromoCodePresenter;
import app.injection.BillingPresenterFactory;
import app.injection.ProvidersModule;
import app.injection.RentalPresenterFactory;
import app.rental2.RentalRepository;
import app.rates.RatesPresenter;
import referral.ReferralFragment;
import remoteconfig.FirebaseRemoteConfigProvider;
import remoteconfig.RemoteConfigModule;
import remoteconfig.RemoteConfigRepositoryProvider;
import app.remoteconfig.RemoteConfigManager;
import app.annotation.AnnotationsControllerFactory;
import rental.BookingTimesLeftTimer;
import rental.RentalActivityInjector;
import rental.RentalViewModelFactory;
import app.cards.CardsPresenterImpl;
import rfidadd.RfidAddCardPresenter;
import payment.card.CardDetailsPresenter;
import markdown.MarkdownPresenter;
import app.rental.RideFragmentInjector;
import app.rental.RideRentalDurationsTimer;
import app.rental.RideViewModelFactory;
import app.ride.usecase.FinishRentalUseCase;
import app.ride.usecase.GetRideBaseDataUseCase;
import app.ride.usecase.GetRideDetailsUseCase;
import app.ride.usecase.GetRideUseCase;
import app.ride.usecase.HoldRentalUseCase;
import app.ride.usecase.SavePreferencesUseCase;
import okhttp3.OkHttpClient;
import unlock.ScanToUnlockBinder;
import unlock.ScanToUnlockPresenter;
import unlock2.ScannerFragmentInjector;
import unlock2.UnlockPresenter;
import scanpermissions.ScanToUnlockPermissionsInjector;
import scanpermissions.ScanToUnlockPermissionsPresenter;
import di2.DaggerPreconditions;
import di2.ScopedProvider;
import app.payment.ui.PaymentPresenter;
import bookings.BookingsPresenter;
import app.planselection.PlanSelectionPresenter;
import signedupinfo.SignUpSSOSignedUpInfoPresenter;
import signup.SignUpDelegate;
import signupname.NamePresenter;
import app.comment.CommentPresenter;
import pinentry.SignUpPinPresenter;
import authentication.AuthPresenter;
import app.payment.confirm.ConfirmPresenter;
import app.screen.MainScreenFragment;
import help.HelpPresenter;
import app.splash.SplashInjector;
import app.sso.SsoPresenterImpl;
import app.sso.SsoPresenterInjector;
import help.HelpPresenterFactory;
import ssologin.SsoLoginPresenter;
import com.renrizo.app.ui.memberships.details.info.MembershipsDetailsFragmentSetters;
import com.renrizo.app.ui.memberships.details.status.MembershipsStatusFragmentSetters;
import app.network6.SubscriptionApi;
import support.HelpRepository;
import support.IssuesRepository;
import di.ApiModule;
import di.HelpApiFactory;
import di.HelpRepositoryFactory;
import di.IssuesApiFactory;
import di.IssuesRepositoryFactory;
import di.OkHttpClientFactory;
import support2.PageApi;
import support2.TicketApi;
import com.renrizo.app.ui.memberships.addfunds.payment.MembershipsAddFundsPaymentFragmentSetters;
import app.profile.ProfileActivity;
import wallet.topup.TopUpPresenter;
import app.util.AccountProvider;
import app.util.PermissionHelper;
import app.vehicle.VehicleRepository;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import com.renrizo.app.ui.DeepLinkingActivity;
import com.renrizo.app.ui.account.details.AccountDetailsFragment;
import com.renrizo.app.ui.account.details.AccountDetailsInjector;
import com.renrizo.app.ui.account.languages.AccountLanguagesFragment;
import com.renrizo.app.ui.account.languages.AccountLanguagesFragmentInjector;
import com.renrizo.app.ui.account.password.AccountPasswordFragment;
import com.renrizo.app.ui.account.password.AccountPasswordFragmentInjector;
import com.renrizo.app.ui.account.pin.AccountPinFragment;
import com.renrizo.app.ui.account.pin.AccountPinFragmentInjector;
import com.renrizo.app.ui.account.privacy.AccountPrivacyFragment;
import com.renrizo.app.ui.account.privacy.AccountPrivacyFragmentInjector;
import com.renrizo.app.ui.account.privacy.datacollection.AccountDataCollectionFragment;
import com.renrizo.app.ui.account.privacy.datacollection.AccountDataCollectionFragmentInjector;
import com.renrizo.app.ui.account.privacy.downloaddata.AccountDownloadDataFragment;
import com.renrizo.app.ui.account.privacy.downloaddata.AccountDownloadDataFragmentInjector;
import com.renrizo.app.ui.account.rfid.AccountRfidActivity;
import com.renrizo.app.ui.account.rfid.AccountRfidActivityInjector;
import com.renrizo.app.ui.account.rfid.add.AccountRfidAddCardFragment;
import com.renrizo.app.ui.account.rfid.add.AccountRfidAddCardFragmentInjector;
import com.renrizo.app.ui.account.rfid.details.AccountRfidDetailsFragment;
import com.renrizo.app.ui.account.rfid.details.AccountRfidDetailsInjector;
import com.renrizo.app.ui.account.rfid.list.AccountRfidCardListFragment;
import com.renrizo.app.ui.account.rfid.list.AccountRfidCardListInjector;
import com.renrizo.app.ui.billing.invoice.BillingInvoiceFragment;
import com.renrizo.app.ui.billing.invoice.BillingInvoiceInjector;
import com.renrizo.app.ui.billing.list.BillingInvoiceListFragment;
import com.renrizo.app.ui.billing.list.BillingInvoiceListInjector;
import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.ui.main.MainActivityInjector;
import com.renrizo.app.ui.main.MainPresenter;
import com.renrizo.app.ui.mainmap.map.MainMapFragment;
import com.renrizo.app.ui.mainmap.map.MainMapFragmentSetters;
import com.renrizo.app.ui.mainmap.map.MapDataProvider;
import com.renrizo.app.ui.mainmap.map.MapMarkerController;
import com.renrizo.app.ui.mainmap.map.MapLocationListener;
import com.renrizo.app.ui.memberships.addfunds.amount.AmountFragmentInjector;
import com.renrizo.app.ui.memberships.addfunds.amount.MembershipsAddFundsAmountFragment;
import com.renrizo.app.ui.memberships.addfunds.payment.MembershipsAddFundsPaymentFragment;
import com.renrizo.app.ui.memberships.details.info.MembershipsDetailsFragment;
import com.renrizo.app.ui.memberships.details.status.MembershipsStatusFragment;
import com.renrizo.app.ui.memberships.list.MembershipsListFragment;
import com.renrizo.app.ui.memberships.list.MembershipsListInjector;
import com.renrizo.app.ui.memberships.list.MembershipsListPresenter;
import com.renrizo.app.ui.memberships.promocode.MembershipsAddPromoCodeFragment;
import com.renrizo.app.ui.memberships.promocode.MembershipsAddPromoCodeInjector;
import com.renrizo.app.ui.memberships.rates.MembershipsRatesFragment;
import com.renrizo.app.ui.memberships.rates.MembershipsRatesInjector;
import com.renrizo.app.ui.nearme.NearMeFragment;
import com.renrizo.app.ui.nearme.NearMeFragmentSetters;
import com.renrizo.app.ui.networks.NetworksFragment;
import com.renrizo.app.ui.networks.NetworksFragmentSetters;
import com.renrizo.app.ui.payment.addcard.details.PaymentAddCardDetailsFragment;
import com.renrizo.app.ui.payment.addcard.details.PaymentAddCardDetailsFragmentSetters;
import com.renrizo.app.ui.payment.addcard.number.PaymentAddCardNumberFragment;
import com.renrizo.app.ui.payment.addcard.number.PaymentAddCardNumberInjector;
import com.renrizo.app.ui.payment.redirect.PaymentRedirectFragment;
import com.renrizo.app.ui.payment.redirect.PaymentRedirectInjector;
import com.renrizo.app.ui.payment.redirect.PaymentRedirectPresenter;
import com.renrizo.app.ui.payment.selectmethod.PaymentSelectMethodFragment;
import com.renrizo.app.ui.payment.selectmethod.PaymentSelectMethodInjector;
import com.renrizo.app.ui.rental.RentalActivity;
import com.renrizo.app.ui.ride.RideFragment;
import com.renrizo.app.ui.scantounlock.main.ScanToUnlockActivity;
import com.renrizo.app.ui.scantounlock.permissions.ScanToUnlockPermissionsFragment;
import com.renrizo.app.ui.scantounlock.scanner.ScanToUnlockScannerFragment;
import com.renrizo.app.ui.signup.SignUpActivity;
import com.renrizo.app.ui.signup.SignUpActivityInjector;
import com.renrizo.app.ui.signup.confirmation.ConfirmationPresenterInjector;
import com.renrizo.app.ui.signup.confirmation.SignUpConfirmationFragment;
import com.renrizo.app.ui.signup.confirmation.SignUpConfirmationPresenter;
import com.renrizo.app.ui.signup.payment.creditcard.details.SignUpCreditCardDetailsFragment;
import com.renrizo.app.ui.signup.payment.creditcard.details.SignUpCreditCardDetailsFragmentInjector;
import com.renrizo.app.ui.signup.payment.creditcard.number.SignUpCreditCardNumberFragment;
import com.renrizo.app.ui.signup.payment.creditcard.number.SignUpCreditCardNumberFragmentInjector;
import com.renrizo.app.ui.signup.payment.options.SignUpPaymentOptionsFragment;
import com.renrizo.app.ui.signup.payment.options.SignUpPaymentOptionsFragmentInjector;
import com.renrizo.app.ui.signup.payment.prefillamount.SignUpPrefillAmountFragment;
import com.renrizo.app.ui.signup.payment.prefillamount.SignUpPrefillAmountFragmentInjector;
import com.renrizo.app.ui.signup.payment.redirect.SignUpPaymentRedirectFragment;
import com.renrizo.app.ui.signup.payment.redirect.SignUpPaymentRedirectFragmentInjector;
import com.renrizo.app.ui.signup.pin.SignUpPinFragment;
import com.renrizo.app.ui.signup.pin.SignUpPinFragmentInjector;
import com.renrizo.app.ui.signup.selectnetwork.SignUpSelectNetworkFragment;
import com.renrizo.app.ui.signup.selectnetwork.SignUpSelectNetworkFragmentInjector;
import com.renrizo.app.ui.signup.selectpaymentplan.SignUpSelectPaymentPlanFragment;
import com.renrizo.app.ui.signup.selectpaymentplan.SignUpSelectPaymentPlanFragmentInjector;
import com.renrizo.app.ui.signup.sso.info.login.SignUpSSOLoginInfoFragment;
import com.renrizo.app.ui.signup.sso.info.login.SignUpSSOLoginInfoInjector;
import com.renrizo.app.ui.signup.sso.info.newsubscription.SignUpSSONewSubscriptionInfoFragment;
import com.renrizo.app.ui.signup.sso.info.newsubscription.SignUpSSONewSubscriptionInfoInjector;
import com.renrizo.app.ui.signup.sso.info.signedup.SignUpSSOSignedUpInfoFragment;
import com.renrizo.app.ui.signup.sso.info.signedup.SignUpSSOSignedUpInfoInjector;
import com.renrizo.app.ui.signup.sso.login.SignUpSSOLoginFragment;
import com.renrizo.app.ui.signup.sso.login.SignUpSSOLoginInjector;
import com.renrizo.app.ui.signup.success.SignUpSuccessCoreInjector;
import com.renrizo.app.ui.signup.success.SignUpSuccessFragment;
import com.renrizo.app.ui.signup.summary.SignUpSummaryFragment;
import com.renrizo.app.ui.signup.summary.SignUpSummaryInjector;
import com.renrizo.app.ui.signup.terms.SignUpTermsFragment;
import com.renrizo.app.ui.signup.terms.SignUpTermsFragmentInjector;
import com.renrizo.app.ui.signup.userinfo.additionalinfo.SignUpAdditionalInfoFragment;
import com.renrizo.app.ui.signup.userinfo.additionalinfo.SignUpAdditionalInfoFragmentInjector;
import com.renrizo.app.ui.signup.userinfo.email.SignUpEmailFragment;
import com.renrizo.app.ui.signup.userinfo.email.SignUpEmailFragmentInjector;
import com.renrizo.app.ui.signup.userinfo.name.SignUpNameFragment;
import com.renrizo.app.ui.signup.userinfo.name.SignUpNameFragmentInjector;
import com.renrizo.app.ui.signup.userinfo.password.PasswordFragmentInjector;
import com.renrizo.app.ui.signup.userinfo.password.SignUpPasswordFragment;
import com.renrizo.app.ui.signup.userinfo.phone.PhoneFragmentInjector;
import com.renrizo.app.ui.signup.userinfo.phone.SignUpPhoneFragment;
import com.renrizo.app.ui.signup.userinfo.phone.countries.CountriesFragmentInjector;
import com.renrizo.app.ui.signup.userinfo.phone.countries.SignUpPhoneCountriesFragment;
import com.renrizo.app.ui.splash.SplashActivity;
import com.renrizo.app.ui.splash.SplashPresenter;
import com.renrizo.app.ui.sso.LoginSSOActivity;
import com.renrizo.app.ui.sso.list.LoginSSOListFragment;
import com.renrizo.app.ui.sso.list.LoginSSOListInjector;
import com.renrizo.app.ui.sso.login.LoginSSOLoginFragment;
import com.renrizo.app.ui.sso.login.LoginSSOLoginInjector;
import com.renrizo.app.ui.sso.signupinfo.LoginSSOSignUpInfoFragment;
import com.renrizo.app.ui.sso.signupinfo.LoginSSOSignUpInfoInjector;
import com.renrizo.app.ui.support.SupportFragment;
import com.renrizo.app.ui.support.SupportPresenterInjector;
import com.renrizo.app.ui.support.faq.FaqPresenterInjector;
import com.renrizo.app.ui.support.faq.SupportFaqFragment;
import com.renrizo.app.ui.support.help.list.HelpListFragment;
import com.renrizo.app.ui.support.help.page.HelpPageFragment;
import com.renrizo.app.ui.support.howitworks.HowItWorksInjector;
import com.renrizo.app.ui.support.howitworks.SupportHowItWorksDetailsFragment;
import com.renrizo.app.utils.notifications.cloud.AppFcmListenerService;

/** Application-wide dependency graph; injects activities, fragments and services. */
public final class AppComponent implements ApplicationComponent {
  /**
   * OkHttpClient read from CoreComponent.okHttpClient() through RouterProvider. It feeds only the
   * eyeball web-service factory, and it is a different client from navigatorProvider, which
   * OkHttpClientFactory builds for the help and issue APIs.
   */
  private Provider<OkHttpClient> routerProvider;

  /**
   * Parameters are matched by position from AppComponentBuilder.build(), not by name. For example,
   * the parameter called appModule receives the CoreComponent, apiModule receives the AppModule,
   * and networkModule receives the NetworkConfigModule. Check argument order in build() before
   * reordering anything here.
   */
  private AppComponent(
      AppModule apiModule,
      ProvidersModule storageModule,
      ApiModule analyticsModule,
      NetworkModule mapModule,
      RemoteConfigModule bikeModule,
      RentalModuleFactory configModule,
      AppDependencies contextModule,
      CoreComponent appModule,
      NetworkConfigModule networkModule,
      NavigationComponent navigationComponent) {
    // Only these three upstream objects are kept as fields, because the inject and provide helpers
    // read formatters, repositories, Context and preference storage from them on demand. The other
    // modules are used only while initialize builds the Provider fields.
    this.appModule = appModule;
    this.sessionModule = networkModule;
    this.contextModule = contextModule;
    // initialize reads its own parameters rather than these fields, so the field assignments above
    // do not affect provider wiring. initialize must still finish inside the constructor, because
    // the inject helpers dereference the Provider fields and would hit null otherwise.
    initialize(
        apiModule,
        storageModule,
        analyticsModule,
        mapModule,
        bikeModule,
        configModule,
        contextModule,
        appModule,
        networkModule,
        navigationComponent);
  }

  /**
   * NetworkServiceManager built by BillingPresenterFactory from the ProvidersModule,
   * settingsProvider and storageProvider, wrapped in ScopedProvider.of. MainService is its only
   * consumer in this class.
   */
  private Provider<NetworkServiceManager> cacheProvider;

  /**
   * RentalPollingManager built by RentalPresenterFactory from the ProvidersModule and
   * configProvider, wrapped in ScopedProvider.of. Like cacheProvider, it is read only when
   * injecting MainService.
   */
  private Provider<RentalPollingManager> preferencesProvider;

  /**
   * Gson taken from CoreComponent.gson() on each get(). It is shared by the help API, the issues
   * API and repository, and the eyeball web service, so all of them use whatever instance
   * CoreComponent returns.
   */
  private Provider<Gson> gsonProvider;

  /**
   * HttpLoggingInterceptor from CoreComponent.loggingInterceptor(). Its only use is as input to
   * OkHttpClientFactory when navigatorProvider is built.
   */
  private Provider<HttpLoggingInterceptor> loggerProvider;

  /**
   * VehicleRepository read from CoreComponent through AnalyticsProvider. In this class it is
   * passed only to MapControllerFactory inside the map subcomponent.
   */
  private Provider<VehicleRepository> analyticsProvider;

  /**
   * SubscriptionApi from CoreComponent.subscriptionApi(). Its only use here is as the third
   * argument to BillingPresenterFactory for cacheProvider.
   */
  private Provider<SubscriptionApi> storageProvider;

  /**
   * RentalStateHolder from AppModuleDataManagerFactory over the AppModule. It is consumed by the
   * NotificationHelper factory and passed straight into MainPresenter.
   */
  private Provider<RentalStateHolder> tokenProvider;

  /**
   * NotificationHelper built from the AppModule, contextProvider and tokenProvider. The FCM
   * listener service and SplashActivity both get it from this one provider.
   */
  private Provider<NotificationHelper> clientProvider;

  /**
   * RentalRepository read from CoreComponent.rideRepository() by PreferencesProvider. It is only
   * used to build the RentalPollingManager provider.
   */
  private Provider<RentalRepository> configProvider;

  /**
   * SessionRepository from CoreComponent through ApiProvider. Its only use is as input to the
   * AccountProvider factory. The inject helpers that need a SessionRepository call
   * appModule.sessionRepository() directly instead.
   */
  private Provider<SessionRepository> apiProvider;

  /**
   * EyeballApi built by WebServiceEyeballFactory from the NetworkModule, routerProvider and
   * gsonProvider. It is the first link in the eyeball chain that ends in mapDependenciesProvider.
   */
  private Provider<EyeballApi> sessionProvider;

  /**
   * DataPreferences read from CoreComponent through SettingsProvider. It is used only as input to
   * the NetworkServiceManager factory.
   */
  private Provider<DataPreferences> settingsProvider;

  /**
   * DeepLinkHandler from RentalServiceProvider over the RentalModuleFactory. It is consumed by
   * DeepLinkingActivity, the sign-up pricing presenter, the promo-code presenter and the main map
   * view-model factory.
   */
  private Provider<DeepLinkHandler> networkProvider;

  /**
   * AccountProvider from AppModuleUserPreferencesFactory over the AppModule and apiProvider. Most
   * sign-up presenters receive it, along with confirmation, plan and network selection. It is the
   * object those screens share through this component.
   */
  private Provider<AccountProvider> eventBusProvider;

  /**
   * Context from AppDependencies.getContext() on each get(). It feeds the NotificationHelper and
   * PermissionHelper factories and, through the parent field, the map view factory.
   */
  private Provider<Context> contextProvider;

  /**
   * OkHttpClient built by OkHttpClientFactory from the ApiModule and loggerProvider. The help-page
   * API and the ticket API are both constructed over this client.
   */
  private Provider<OkHttpClient> navigatorProvider;

  /**
   * EyeballLocationSender built by EyeballRepositoryFactory over the EyeballApi provider. It is
   * the middle step between sessionProvider and mapDependenciesProvider.
   */
  private Provider<EyeballLocationSender> paymentProvider;

  /**
   * RemoteConfigManager built from the RemoteConfigModule and the FirebaseRemoteConfig provider.
   * SplashActivity and HelpPresenterFactory both read it from here.
   */
  private Provider<RemoteConfigManager> localeProvider;

  /**
   * PageApi from HelpApiFactory using navigatorProvider and gsonProvider. Its only consumer is the
   * HelpRepository provider.
   */
  private Provider<PageApi> locationProvider;

  /**
   * NetworkRepository from CoreComponent through ClientProvider. In this class it is only read by
   * MapControllerFactory in the map subcomponent.
   */
  private Provider<NetworkRepository> featureFlagsProvider;

  /**
   * TicketApi from IssuesApiFactory using navigatorProvider and gsonProvider. Its only consumer is
   * the IssuesRepository provider.
   */
  private Provider<TicketApi> mapProvider;

  /**
   * IssuesRepository built from the TicketApi provider and Gson. ReportIssueUseCase is the only
   * helper that reads it.
   */
  private Provider<IssuesRepository> bikeRepoProvider;

  /**
   * EyeballViewModel built by EyeballUseCaseFactory over the EyeballLocationSender provider. It is
   * passed as the last argument to MainMapViewModelFactory by the map subcomponent.
   */
  private Provider<EyeballViewModel> mapDependenciesProvider;

  /**
   * HelpRepository built over the PageApi provider. It backs both HelpStructureLoader for the help
   * list and LoadDetailsUseCase for the help page.
   */
  private Provider<HelpRepository> bikeProvider;

  /**
   * FirebaseRemoteConfig from the RemoteConfigModule. Its only use is as input to the
   * RemoteConfigManager provider.
   */
  private Provider<FirebaseRemoteConfig> remoteConfigProvider;

  /**
   * PermissionHelper built from the AppModule and contextProvider. ScanToUnlockPresenter,
   * ScanToUnlockPermissionsFragment and HelpPageFragment all take it from this provider.
   */
  private Provider<PermissionHelper> notificationProvider;

  /**
   * Builds a new AccountPresenter for each AccountDetailsFragment injection. Arguments are
   * positional: user repository, then session repository from CoreComponent, then the currency
   * formatter from NetworkConfigModule.
   */
  private AccountPresenter provideAccountDetailsDeps() {
    return new AccountPresenter(DaggerPreconditions.checkComponentNotNull(appModule.userRepository()),
        DaggerPreconditions.checkComponentNotNull(appModule.sessionRepository()),
        DaggerPreconditions.checkComponentNotNull(sessionModule.currencyFormatter()));
  }

  /**
   * Holds the CoreComponent despite its name. Most repositories in this class (user, session,
   * membership, billing, ride, rfid, privacy, vehicle and others) are read from it at the moment
   * each helper runs.
   */
  private final CoreComponent appModule;

  /**
   * Holds the NetworkConfigModule, which supplies the currency, date, duration and distance
   * formatters that presenters and view-model factories receive.
   */
  private final NetworkConfigModule sessionModule;

  /**
   * Holds AppDependencies, which supplies the Context and preference storage read directly by
   * several helpers and by the map subcomponent.
   */
  private final AppDependencies contextModule;

  /**
   * Self reference handed to each MainMapComponentImpl as its parent, so the subcomponent can read
   * this instance's Provider fields and upstream objects.
   */
  private final AppComponent appComponent = this;

  /**
   * Fills the card-details payment screen with a new presenter plus session, membership and
   * billing repositories and the Context. The setter names do not match the argument types, so
   * match by argument, not by setter name.
   */
  private PaymentAddCardDetailsFragment injectPaymentAddCardDetailsFragment(
      PaymentAddCardDetailsFragment instance) {
    // The fully qualified app.ui.payment.PaymentPresenter is needed because the simple name
    // PaymentPresenter is already imported from app.payment.ui. That import is the one used by the
    // payment method selection screen.
    PaymentAddCardDetailsFragmentSetters.setPresenter(instance, new app.ui.payment.PaymentPresenter());
    PaymentAddCardDetailsFragmentSetters.setProvider(instance, DaggerPreconditions.checkComponentNotNull(appModule.sessionRepository()));
    PaymentAddCardDetailsFragmentSetters.setResolver(instance, DaggerPreconditions.checkComponentNotNull(appModule.membershipRepository()));
    PaymentAddCardDetailsFragmentSetters.setAnalytics(instance, DaggerPreconditions.checkComponentNotNull(appModule.billingRepository()));
    PaymentAddCardDetailsFragmentSetters.setContext(instance, DaggerPreconditions.checkComponentNotNull(contextModule.getContext()));
    return instance;
  }

  /**
   * Despite its name, returns GetRideBaseDataUseCase built from the ride and user repositories. It
   * is the first argument of RideViewModelFactory.
   */
  private GetRideBaseDataUseCase provideCardRepository() {
    return new GetRideBaseDataUseCase(DaggerPreconditions.checkComponentNotNull(appModule.rideRepository()), DaggerPreconditions.checkComponentNotNull(appModule.userRepository()));
  }

  /**
   * New DownloadDataPresenter over the privacy and session repositories, built per
   * AccountDownloadDataFragment injection.
   */
  private DownloadDataPresenter provideDownloadDataDeps() {
    return new DownloadDataPresenter(DaggerPreconditions.checkComponentNotNull(appModule.privacyRepository()),
        DaggerPreconditions.checkComponentNotNull(appModule.sessionRepository()));
  }

  /**
   * Injects a presenter created with no arguments. Each injection gets its own AddCardPresenter
   * with no graph dependencies.
   */
  private PaymentAddCardNumberFragment injectPaymentAddCardNumberFragment2(
      PaymentAddCardNumberFragment instance) {
    PaymentAddCardNumberInjector.injectPresenter(instance, new AddCardPresenter());
    return instance;
  }

  /**
   * Returns GetRideDetailsUseCase over the ride repository. It is the second argument of
   * RideViewModelFactory.
   */
  private GetRideDetailsUseCase provideCardDeps() {
    return new GetRideDetailsUseCase(DaggerPreconditions.checkComponentNotNull(appModule.rideRepository()));
  }

  /**
   * LanguagePresenter built from the user and session repositories for AccountLanguagesFragment.
   */
  private LanguagePresenter provideLanguagesDeps() {
    return new LanguagePresenter(DaggerPreconditions.checkComponentNotNull(appModule.userRepository()),
        DaggerPreconditions.checkComponentNotNull(appModule.sessionRepository()));
  }

  private PaymentRedirectFragment injectPaymentRedirectFragment2(
      PaymentRedirectFragment instance) {
    PaymentRedirectInjector.injectPresenter(instance, new PaymentRedirectPresenter());
    return instance;
  }

  /**
   * Returns FinishRentalUseCase. It takes its two arguments from the same rideRepository()
   * accessor and is the fifth argument of RideViewModelFactory.
   */
  private FinishRentalUseCase provideCardDeps2() {
    return new FinishRentalUseCase(DaggerPreconditions.checkComponentNotNull(appModule.rideRepository()),
        DaggerPreconditions.checkComponentNotNull(appModule.rideRepository()));
  }

  /**
   * PasswordPresenter for the account password screen, built over the user repository only.
   */
  private PasswordPresenter providePasswordDeps() {
    return new PasswordPresenter(DaggerPreconditions.checkComponentNotNull(appModule.userRepository()));
  }

  /**
   * Fills PaymentSelectMethodFragment with the imported app.payment.ui.PaymentPresenter, the
   * Context and the membership and billing repositories. Each injection creates a new presenter.
   */
  private PaymentSelectMethodFragment injectPaymentSelectMethodFragment2(
      PaymentSelectMethodFragment instance) {
    PaymentSelectMethodInjector.injectPresenter(instance, new PaymentPresenter());
    PaymentSelectMethodInjector.injectContext(instance, DaggerPreconditions.checkComponentNotNull(contextModule.getContext()));
    PaymentSelectMethodInjector.injectConfig(instance, DaggerPreconditions.checkComponentNotNull(appModule.membershipRepository()));
    PaymentSelectMethodInjector.injectTracker(instance, DaggerPreconditions.checkComponentNotNull(appModule.billingRepository()));
    return instance;
  }

  /**
   * Returns HoldRentalUseCase over the ride repository. It is the third argument of
   * RideViewModelFactory.
   */
  private HoldRentalUseCase provideNetworkDeps() {
    return new HoldRentalUseCase(DaggerPreconditions.checkComponentNotNull(appModule.rideRepository()),
        DaggerPreconditions.checkComponentNotNull(appModule.rideRepository()));
  }

  /**
   * Unlike most helpers here, delegates construction to PinChangePresenterFactory.create instead
   * of calling a constructor. Whether that returns a new presenter each time depends on the
   * factory.
   */
  private PinChangePresenter providePinDeps() {
    return PinChangePresenterFactory.create(
          DaggerPreconditions.checkComponentNotNull(appModule.userRepository()),
          DaggerPreconditions.checkComponentNotNull(appModule.sessionRepository())
    );
}

  /**
   * Gives RentalActivity a new MapOverlayManager and a RentalViewModelFactory assembled by
   * provideRentalDeps. Both are created fresh for each activity instance.
   */
  private RentalActivity injectRentalActivity2(RentalActivity instance) {
    RentalActivityInjector.injectController(instance, new MapOverlayManager());
    RentalActivityInjector.injectViewModelFactory(instance, provideRentalDeps());
    return instance;
  }

  /**
   * Returns SavePreferencesUseCase over the user repository, session repository and
   * DataPreferences. It is the sixth argument of RideViewModelFactory.
   */
  private SavePreferencesUseCase provideRideDeps() {
    return new SavePreferencesUseCase(DaggerPreconditions.checkComponentNotNull(appModule.userRepository()),
        DaggerPreconditions.checkComponentNotNull(appModule.sessionRepository()),
        DaggerPreconditions.checkComponentNotNull(appModule.dataPreferences()));
  }

  /**
   * TermsPresenter for the account privacy screen, built over the privacy repository.
   */
  private TermsPresenter providePrivacyDeps() {
    return new TermsPresenter(DaggerPreconditions.checkComponentNotNull(appModule.privacyRepository()));
  }

  /**
   * Attaches three new annotation managers to an AnnotationsController through the Kotlin-file
   * setters. It is called only from provideRideSettings, right after the controller is created.
   */
  private AnnotationsController injectRideSettings(AnnotationsController instance) {
    AnnotationsControllerKt.setVehicleAnnotationsManager(instance, new VehicleAnnotationsManager());
    AnnotationsControllerKt.setNetworkAnnotationsManager(instance, new AreaLayerManager());
    AnnotationsControllerKt.setRackAnnotationsManager(instance, new AnnotationManager());
    return instance;
  }

  /**
   * Assembles RideViewModelFactory from six use cases, a new duration timer and two formatters,
   * all passed by position. The helper names differ from the types they return, so the order has
   * to be checked against the return types. For example, provideRentalStore supplies
   * GetRideUseCase in fourth place, and provideCardDeps2 supplies FinishRentalUseCase in fifth.
   */
  private RideViewModelFactory provideRideFragmentDeps() {
    return new RideViewModelFactory(provideCardRepository(), provideCardDeps(),
        provideNetworkDeps(), provideRentalStore(), provideCardDeps2(),
        provideRideDeps(), new RideRentalDurationsTimer(),
        DaggerPreconditions.checkComponentNotNull(sessionModule.dateFormatter()),
        DaggerPreconditions.checkComponentNotNull(sessionModule.currencyFormatter()));
  }

  /**
   * RfidAddCardPresenter over the rfid repository, used by AccountRfidAddCardFragment.
   */
  private RfidAddCardPresenter provideRfidAddCardDeps() {
    return new RfidAddCardPresenter(DaggerPreconditions.checkComponentNotNull(appModule.rfidRepository()));
  }

  /**
   * RideFragment gets three things: a view-model factory rebuilt on every injection, an
   * AnnotationsController fully set up with its managers, and the distance formatter from
   * NetworkConfigModule.
   */
  private RideFragment injectRideFragment2(RideFragment instance) {
    RideFragmentInjector.injectViewModelFactory(instance, provideRideFragmentDeps());
    RideFragmentInjector.injectEventHandler(instance, provideRideSettings());
    RideFragmentInjector.injectNavigator(instance, DaggerPreconditions.checkComponentNotNull(sessionModule.distanceFormatter()));
    return instance;
  }

  /**
   * ScanToUnlockPermissionsPresenter built from AppDependencies' preference storage, not from a
   * CoreComponent repository.
   */
  private ScanToUnlockPermissionsPresenter provideScanDeps() {
    return new ScanToUnlockPermissionsPresenter(DaggerPreconditions.checkComponentNotNull(contextModule.getPreferenceStorage()));
  }

  /**
   * CardDetailsPresenter over the rfid repository for AccountRfidDetailsFragment.
   */
  private CardDetailsPresenter provideRfidDetailsDeps() {
    return new CardDetailsPresenter(DaggerPreconditions.checkComponentNotNull(appModule.rfidRepository()));
  }

  /**
   * ScanToUnlockActivity is filled through ScanToUnlockBinder with a presenter that holds the
   * shared PermissionHelper.
   */
  private ScanToUnlockActivity injectScanToUnlockActivity2(ScanToUnlockActivity instance) {
    ScanToUnlockBinder.injectPresenter(instance, provideScanToUnlockDeps());
    return instance;
  }

  /**
   * Reads the PermissionHelper from notificationProvider. The permissions fragment and the help
   * page fragment use the same provider, so they get whatever instance ScopedProvider yields.
   */
  private ScanToUnlockPresenter provideScanToUnlockDeps() {
    return new ScanToUnlockPresenter(notificationProvider.get());
  }

  /**
   * CardsPresenterImpl over the rfid repository, injected into AccountRfidActivity.
   */
  private CardsPresenterImpl provideRfidDeps() {
    return new CardsPresenterImpl(DaggerPreconditions.checkComponentNotNull(appModule.rfidRepository()));
  }

  /**
   * The permissions fragment receives both a presenter and the PermissionHelper directly. The
   * helper comes from the same provider used for ScanToUnlockPresenter.
   */
  private ScanToUnlockPermissionsFragment injectScanPermissionsFragment(
      ScanToUnlockPermissionsFragment instance) {
    ScanToUnlockPermissionsInjector.injectPresenter(instance, provideScanDeps());
    ScanToUnlockPermissionsInjector.injectPermissionsHelper(instance, notificationProvider.get());
    return instance;
  }

  /**
   * UnlockPresenter over the vehicle repository for the scanner fragment.
   */
  private UnlockPresenter provideScannerDeps() {
    return new UnlockPresenter(DaggerPreconditions.checkComponentNotNull(appModule.vehicleRepository()));
  }

  /**
   * InvoiceListPresenter over the billing repository. The list fragment also receives the currency
   * and date formatters separately.
   */
  private InvoiceListPresenter provideInvoiceListDeps() {
    return new InvoiceListPresenter(DaggerPreconditions.checkComponentNotNull(appModule.billingRepository()));
  }

  /**
   * Injects ScanToUnlockScannerFragment with a new UnlockPresenter on each call.
   */
  private ScanToUnlockScannerFragment injectScannerFragment(ScanToUnlockScannerFragment instance) {
    ScannerFragmentInjector.injectPresenter(instance, provideScannerDeps());
    return instance;
  }

  /**
   * Several sign-up step presenters, starting with this one, take only the AccountProvider from
   * eventBusProvider. Any state they share flows through that object.
   */
  private AdditionalInfoPresenter provideAdditionalInfoDeps() {
    return new AdditionalInfoPresenter(eventBusProvider.get());
  }

  /**
   * InvoicePresenter takes the billing repository followed by the currency and then the date
   * formatter. The constructor is positional, so this order must match it.
   */
  private InvoicePresenter provideInvoiceDeps() {
    return new InvoicePresenter(DaggerPreconditions.checkComponentNotNull(appModule.billingRepository()),
        DaggerPreconditions.checkComponentNotNull(sessionModule.currencyFormatter()),
        DaggerPreconditions.checkComponentNotNull(sessionModule.dateFormatter()));
  }

  /**
   * SignUpActivity receives a SignUpDelegate built over the session repository and the
   * AccountProvider.
   */
  private SignUpActivity injectSignUpActivity2(SignUpActivity instance) {
    SignUpActivityInjector.injectPresenter(instance, provideSignUpDeps());
    return instance;
  }

  /**
   * Confirmation presenter with six positional arguments: Context, membership repository,
   * AccountProvider, session repository, date formatter and duration formatter.
   */
  private SignUpConfirmationPresenter provideConfirmationDeps() {
    return new SignUpConfirmationPresenter(DaggerPreconditions.checkComponentNotNull(contextModule.getContext()),
        DaggerPreconditions.checkComponentNotNull(appModule.membershipRepository()), eventBusProvider.get(),
        DaggerPreconditions.checkComponentNotNull(appModule.sessionRepository()),
        DaggerPreconditions.checkComponentNotNull(sessionModule.dateFormatter()),
        DaggerPreconditions.checkComponentNotNull(sessionModule.durationFormatter()));
  }

  /**
   * Entry point for building the graph. The caller must set appDependencies, coreComponent,
   * networkConfigModule and navigationComponent before build(), because build() checks those four
   * while it constructs the other modules itself.
   */
  public static AppComponentBuilder newBuilder() {
    return new AppComponentBuilder();
  }

  /**
   * Injects the additional-info sign-up step with a presenter over the shared AccountProvider.
   */
  private SignUpAdditionalInfoFragment injectAdditionalInfoFragment(
      SignUpAdditionalInfoFragment instance) {
    SignUpAdditionalInfoFragmentInjector.injectPresenter(instance, provideAdditionalInfoDeps());
    return instance;
  }

  /**
   * CardEntryPresenter for the sign-up card-details step, built over the AccountProvider.
   */
  private CardEntryPresenter provideCreditCardDetailsDeps() {
    return new CardEntryPresenter(eventBusProvider.get());
  }

  /**
   * Wraps the HelpRepository from bikeProvider. That repository depends, through PageApi, on the
   * OkHttpClient from navigatorProvider.
   */
  private HelpStructureLoader provideNetworkInfoDeps() {
    return new HelpStructureLoader(bikeProvider.get());
  }

  /**
   * Injects the sign-up confirmation screen with the presenter from provideConfirmationDeps.
   */
  private SignUpConfirmationFragment injectConfirmationFragment(SignUpConfirmationFragment instance) {
    ConfirmationPresenterInjector.injectPresenter(instance, provideConfirmationDeps());
    return instance;
  }

  /**
   * PaymentSelectionPresenter for the sign-up card-number step, over the AccountProvider.
   */
  private PaymentSelectionPresenter provideCreditCardNumberDeps() {
    return new PaymentSelectionPresenter(eventBusProvider.get());
  }

  /**
   * HelpListViewModelFactory takes a new HelpStructureLoader on each call, so each
   * HelpListFragment injection gets its own loader over the shared HelpRepository provider.
   */
  private HelpListViewModelFactory provideHelpDeps() {
    return new HelpListViewModelFactory(provideNetworkInfoDeps());
  }

  /**
   * Injects the sign-up card-details fragment with a new CardEntryPresenter.
   */
  private SignUpCreditCardDetailsFragment injectCreditCardDetailsFragment(
      SignUpCreditCardDetailsFragment instance) {
    SignUpCreditCardDetailsFragmentInjector.injectPresenter(instance, provideCreditCardDetailsDeps());
    return instance;
  }

  /**
   * Qualified as account.AccountPresenter because the simple name AccountPresenter is imported
   * from app.account for the account details screen. This one takes the membership repository and
   * the AccountProvider for the email step.
   */
  private account.AccountPresenter provideEmailDeps() {
    return new account.AccountPresenter(DaggerPreconditions.checkComponentNotNull(appModule.membershipRepository()),
        eventBusProvider.get());
  }

  /**
   * Injects the sign-up card-number fragment with a new PaymentSelectionPresenter.
   */
  private SignUpCreditCardNumberFragment injectCreditCardNumberFragment(
      SignUpCreditCardNumberFragment instance) {
    SignUpCreditCardNumberFragmentInjector.injectPresenter(instance, provideCreditCardNumberDeps());
    return instance;
  }

  /**
   * LoadDetailsUseCase over the HelpRepository. It is the first argument of
   * ReportIssueViewModelFactory.
   */
  private LoadDetailsUseCase provideSupportRepository() {
    return new LoadDetailsUseCase(bikeProvider.get());
  }

  /**
   * NamePresenter for the sign-up name step, built over the AccountProvider.
   */
  private NamePresenter provideNameDeps() {
    return new NamePresenter(eventBusProvider.get());
  }

  /**
   * PrepareAttachmentUseCase over the Context. It is the third argument of
   * ReportIssueViewModelFactory.
   */
  private PrepareAttachmentUseCase provideCountryDeps() {
    return new PrepareAttachmentUseCase(DaggerPreconditions.checkComponentNotNull(contextModule.getContext()));
  }

  /**
   * Injects the sign-up email fragment with the account.AccountPresenter built above.
   */
  private SignUpEmailFragment injectEmailFragment(SignUpEmailFragment instance) {
    SignUpEmailFragmentInjector.injectPresenter(instance, provideEmailDeps());
    return instance;
  }

  /**
   * CommentPresenter with the membership repository and AccountProvider, used by the sign-up
   * password step.
   */
  private CommentPresenter providePasswordDeps2() {
    return new CommentPresenter(DaggerPreconditions.checkComponentNotNull(appModule.membershipRepository()),
        eventBusProvider.get());
  }

  /**
   * RemoveAttachmentFilesUseCase over the Context. It is the fourth argument of
   * ReportIssueViewModelFactory.
   */
  private RemoveAttachmentFilesUseCase provideSignUpRepository() {
    return new RemoveAttachmentFilesUseCase(DaggerPreconditions.checkComponentNotNull(contextModule.getContext()));
  }

  /**
   * Injects the sign-up name fragment with a new NamePresenter.
   */
  private SignUpNameFragment injectNameFragment(SignUpNameFragment instance) {
    SignUpNameFragmentInjector.injectPresenter(instance, provideNameDeps());
    return instance;
  }

  /**
   * PaymentMethodsPresenter for the sign-up payment options step, over the AccountProvider.
   */
  private PaymentMethodsPresenter providePaymentOptionsDeps() {
    return new PaymentMethodsPresenter(eventBusProvider.get());
  }

  /**
   * ReportIssueUseCase combines the IssuesRepository provider with DataPreferences from
   * CoreComponent. It is the second argument of ReportIssueViewModelFactory.
   */
  private ReportIssueUseCase provideSignUpRepository2() {
    return new ReportIssueUseCase(bikeRepoProvider.get(), DaggerPreconditions.checkComponentNotNull(appModule.dataPreferences()));
  }

  /**
   * Injects the sign-up password fragment with the CommentPresenter from providePasswordDeps2.
   */
  private SignUpPasswordFragment injectPasswordFragment(SignUpPasswordFragment instance) {
    PasswordFragmentInjector.injectPresenter(instance, providePasswordDeps2());
    return instance;
  }

  /**
   * LinkPresenter over the session repository for the sign-up payment redirect step.
   */
  private LinkPresenter provideSignUpRedirectDeps() {
    return new LinkPresenter(DaggerPreconditions.checkComponentNotNull(appModule.sessionRepository()));
  }

  /**
   * Builds the help-page view-model factory from four new use cases in this order: load details,
   * report issue, prepare attachment, remove attachment files. The constructor is positional, so
   * the order matters.
   */
  private ReportIssueViewModelFactory provideHelpScreenDeps() {
    return new ReportIssueViewModelFactory(provideSupportRepository(), provideSignUpRepository2(), provideCountryDeps(), provideSignUpRepository());
  }

  /**
   * Injects the sign-up payment options fragment with a new PaymentMethodsPresenter.
   */
  private SignUpPaymentOptionsFragment injectPaymentOptionsFragment(
      SignUpPaymentOptionsFragment instance) {
    SignUpPaymentOptionsFragmentInjector.injectPresenter(instance, providePaymentOptionsDeps());
    return instance;
  }

  /**
   * SortedPlansPresenter over the countries repository for the phone-country picker.
   */
  private SortedPlansPresenter providePhoneCountriesDeps() {
    return new SortedPlansPresenter(DaggerPreconditions.checkComponentNotNull(appModule.countriesRepository()));
  }

  /**
   * Wires every Provider field. Each line must come after the lines that set the fields it reads.
   * For example, moving the OkHttpClientFactory line above the loggerProvider line would hand that
   * factory a null provider. The same holds for helpRepository before pageApi, and for the eyeball
   * chain before routerProvider.
   */
  private void initialize(
      final AppModule apiModule,
      final ProvidersModule storageModule,
      final ApiModule analyticsModule,
      final NetworkModule mapModule,
      final RemoteConfigModule bikeModule,
      final RentalModuleFactory configModule,
      final AppDependencies contextModule,
      final CoreComponent appModule,
      final NetworkConfigModule networkModule,
      final NavigationComponent navigationComponent) {
    // Scoped DeepLinkHandler created from the RentalModuleFactory. Nothing here depends on other
    // fields, so this line can stay first.
    this.networkProvider = ScopedProvider.of(RentalServiceProvider.create(configModule));
    this.settingsProvider = new SettingsProvider(appModule);
    this.storageProvider = new StorageProvider(appModule);
    // Needs settingsProvider and storageProvider from the two lines above. Both are plain
    // CoreComponent-backed providers, and only the resulting NetworkServiceManager is wrapped in
    // ScopedProvider.of.
    this.cacheProvider = ScopedProvider.of(BillingPresenterFactory.create(storageModule, settingsProvider, storageProvider));
    this.configProvider = new PreferencesProvider(appModule);
    // Depends on configProvider, which is set on the line just above and reads rideRepository()
    // from CoreComponent.
    this.preferencesProvider = ScopedProvider.of(RentalPresenterFactory.create(storageModule, configProvider));
    this.contextProvider = new ContextProvider(contextModule);
    this.tokenProvider = ScopedProvider.of(AppModuleDataManagerFactory.create(apiModule));
    // The NotificationHelper factory takes contextProvider and tokenProvider, so both must be
    // assigned on the preceding lines.
    this.clientProvider = ScopedProvider.of(AppModuleDataRepositoryFactory.create(apiModule, contextProvider, tokenProvider));
    this.remoteConfigProvider = ScopedProvider.of(FirebaseRemoteConfigProvider.create(bikeModule));
    // RemoteConfigManager is built over the FirebaseRemoteConfig provider from the previous line.
    // Both use the same RemoteConfigModule.
    this.localeProvider = ScopedProvider.of(RemoteConfigRepositoryProvider.create(bikeModule, remoteConfigProvider));
    this.loggerProvider = new ResourceProvider(appModule);
    // The help and ticket APIs use this client, built from loggerProvider, rather than the
    // CoreComponent client held by routerProvider.
    this.navigatorProvider = ScopedProvider.of(OkHttpClientFactory.create(analyticsModule, loggerProvider));
    this.gsonProvider = new GsonProvider(appModule);
    // PageApi, then HelpRepository, form a chain. The repository factory takes the
    // locationProvider field, so this line must run first.
    this.locationProvider = ScopedProvider.of(HelpApiFactory.create(analyticsModule, navigatorProvider, gsonProvider));
    this.bikeProvider = ScopedProvider.of(HelpRepositoryFactory.create(analyticsModule, locationProvider));
    // TicketApi and IssuesRepository mirror the help chain. Both read navigatorProvider and
    // gsonProvider, and the repository also takes Gson directly.
    this.mapProvider = ScopedProvider.of(IssuesApiFactory.create(analyticsModule, navigatorProvider, gsonProvider));
    this.bikeRepoProvider = ScopedProvider.of(IssuesRepositoryFactory.create(analyticsModule, mapProvider, gsonProvider));
    // PermissionHelper is built from the AppModule and the Context provider, which must already be
    // set.
    this.notificationProvider = ScopedProvider.of(AppModuleContextManagerFactory.create(apiModule, contextProvider));
    this.apiProvider = new ApiProvider(appModule);
    // AccountProvider is built over apiProvider from the line above. It is the object that the
    // sign-up presenters share.
    this.eventBusProvider = ScopedProvider.of(AppModuleUserPreferencesFactory.create(apiModule, apiProvider));
    this.featureFlagsProvider = new ClientProvider(appModule);
    this.analyticsProvider = new AnalyticsProvider(appModule);
    this.routerProvider = new RouterProvider(appModule);
    // The eyeball chain starts here: EyeballApi from routerProvider and Gson, then
    // EyeballLocationSender, then EyeballViewModel. The map subcomponent reads the last of these.
    this.sessionProvider = ScopedProvider.of(WebServiceEyeballFactory.create(mapModule, routerProvider, gsonProvider));
    this.paymentProvider = ScopedProvider.of(EyeballRepositoryFactory.create(mapModule, sessionProvider));
    this.mapDependenciesProvider = ScopedProvider.of(EyeballUseCaseFactory.create(mapModule, paymentProvider));
  }

  /**
   * Injects the sign-up payment redirect fragment with a new LinkPresenter.
   */
  private SignUpPaymentRedirectFragment injectSignUpPaymentRedirectFragment2(
      SignUpPaymentRedirectFragment instance) {
    SignUpPaymentRedirectFragmentInjector.injectPresenter(instance, provideSignUpRedirectDeps());
    return instance;
  }

  /**
   * Phone step presenter built from three positional arguments: membership repository,
   * AccountProvider and countries repository.
   */
  private SignUpPhonePresenter provideNetworkPhoneDeps() {
    return new SignUpPhonePresenter(DaggerPreconditions.checkComponentNotNull(appModule.membershipRepository()),
        eventBusProvider.get(), DaggerPreconditions.checkComponentNotNull(appModule.countriesRepository()));
  }

  /**
   * Account data-collection fragment gets a no-argument DownloadPresenter, which is separate from
   * the DownloadDataPresenter used by the download-data screen.
   */
  private AccountDataCollectionFragment injectAccountDataCollectionFragment(
      AccountDataCollectionFragment instance) {
    AccountDataCollectionFragmentInjector.injectPresenter(instance, new DownloadPresenter());
    return instance;
  }

  /**
   * Injects the phone-country list with a SortedPlansPresenter over the countries repository.
   */
  private SignUpPhoneCountriesFragment injectPhoneCountriesFragment(SignUpPhoneCountriesFragment instance) {
    CountriesFragmentInjector.injectPresenter(instance, providePhoneCountriesDeps());
    return instance;
  }

  /**
   * SignUpPinPresenter over the AccountProvider for the sign-up PIN step.
   */
  private SignUpPinPresenter provideSignUpPinDeps() {
    return new SignUpPinPresenter(eventBusProvider.get());
  }

  /**
   * Injects AccountDetailsFragment with the AccountPresenter from provideAccountDetailsDeps.
   */
  private AccountDetailsFragment injectAccountDetailsFragment(AccountDetailsFragment instance) {
    AccountDetailsInjector.injectPresenter(instance, provideAccountDetailsDeps());
    return instance;
  }

  /**
   * Injects the sign-up phone fragment with the presenter from provideNetworkPhoneDeps.
   */
  private SignUpPhoneFragment injectPhoneFragment(SignUpPhoneFragment instance) {
    PhoneFragmentInjector.injectPresenter(instance, provideNetworkPhoneDeps());
    return instance;
  }

  /**
   * PriceListPresenter over the AccountProvider for the prefill-amount step.
   */
  private PriceListPresenter providePrefillAmountDeps() {
    return new PriceListPresenter(eventBusProvider.get());
  }

  /**
   * Injects the account download-data screen with a new DownloadDataPresenter.
   */
  private AccountDownloadDataFragment injectAccountDownloadDataFragment(
      AccountDownloadDataFragment instance) {
    AccountDownloadDataFragmentInjector.injectPresenter(instance, provideDownloadDataDeps());
    return instance;
  }

  /**
   * Injects the sign-up PIN fragment with a new SignUpPinPresenter.
   */
  private SignUpPinFragment injectSignUpPinFragment(SignUpPinFragment instance) {
    SignUpPinFragmentInjector.injectPresenter(instance, provideSignUpPinDeps());
    return instance;
  }

  /**
   * SignUpDelegate takes the session repository and the AccountProvider. It is used only by
   * SignUpActivity.
   */
  private SignUpDelegate provideSignUpDeps() {
    return new SignUpDelegate(DaggerPreconditions.checkComponentNotNull(appModule.sessionRepository()),
        eventBusProvider.get());
  }

  /**
   * Injects the account languages screen with a new LanguagePresenter.
   */
  private AccountLanguagesFragment injectAccountLanguagesFragment(AccountLanguagesFragment instance) {
    AccountLanguagesFragmentInjector.injectPresenter(instance, provideLanguagesDeps());
    return instance;
  }

  /**
   * Injects the sign-up prefill-amount fragment with a new PriceListPresenter.
   */
  private SignUpPrefillAmountFragment injectPrefillAmountFragment(SignUpPrefillAmountFragment instance) {
    SignUpPrefillAmountFragmentInjector.injectPresenter(instance, providePrefillAmountDeps());
    return instance;
  }

  /**
   * AuthPresenter over the AccountProvider for the sign-up SSO login step.
   */
  private AuthPresenter provideSignUpSsoLoginDeps() {
    return new AuthPresenter(eventBusProvider.get());
  }

  /**
   * Injects the account password screen with a PasswordPresenter over the user repository.
   */
  private AccountPasswordFragment injectAccountPasswordFragment(AccountPasswordFragment instance) {
    AccountPasswordFragmentInjector.injectPresenter(instance, providePasswordDeps());
    return instance;
  }

  /**
   * Injects the sign-up SSO login fragment with a new AuthPresenter.
   */
  private SignUpSSOLoginFragment injectSignUpSsoLoginFragment(SignUpSSOLoginFragment instance) {
    SignUpSSOLoginInjector.injectPresenter(instance, provideSignUpSsoLoginDeps());
    return instance;
  }

  /**
   * Signed-up-info presenter built from the user repository, AccountProvider and session
   * repository, in that order.
   */
  private SignUpSSOSignedUpInfoPresenter provideSignedUpInfoDeps() {
    return new SignUpSSOSignedUpInfoPresenter(DaggerPreconditions.checkComponentNotNull(appModule.userRepository()),
        eventBusProvider.get(), DaggerPreconditions.checkComponentNotNull(appModule.sessionRepository()));
  }

  /**
   * Injects the account PIN screen with whatever PinChangePresenterFactory returns.
   */
  private AccountPinFragment injectAccountPinFragment(AccountPinFragment instance) {
    AccountPinFragmentInjector.injectPresenter(instance, providePinDeps());
    return instance;
  }

  private SignUpSSOLoginInfoFragment injectSsoLoginInfoFragment(SignUpSSOLoginInfoFragment instance) {
    SignUpSSOLoginInfoInjector.injectPresenter(instance, new MainScreenFragment());
    return instance;
  }

  /**
   * BookingsPresenter over the membership repository and AccountProvider for the sign-up network
   * selection step.
   */
  private BookingsPresenter provideSelectNetworkDeps() {
    return new BookingsPresenter(DaggerPreconditions.checkComponentNotNull(appModule.membershipRepository()),
        eventBusProvider.get());
  }

  /**
   * Injects the account privacy screen with a TermsPresenter over the privacy repository.
   */
  private AccountPrivacyFragment injectAccountPrivacyFragment(AccountPrivacyFragment instance) {
    AccountPrivacyFragmentInjector.injectPresenter(instance, providePrivacyDeps());
    return instance;
  }

  /**
   * Injects the SSO new-subscription info fragment with a new no-argument SelectedPlanPresenter.
   */
  private SignUpSSONewSubscriptionInfoFragment injectNewSubscriptionInfoFragment(
      SignUpSSONewSubscriptionInfoFragment instance) {
    SignUpSSONewSubscriptionInfoInjector.injectPresenter(instance, new SelectedPlanPresenter());
    return instance;
  }

  /**
   * PlanSelectionPresenter over the membership repository and AccountProvider. The plan fragment
   * also receives two formatters separately.
   */
  private PlanSelectionPresenter provideSelectPlanDeps() {
    return new PlanSelectionPresenter(DaggerPreconditions.checkComponentNotNull(appModule.membershipRepository()),
        eventBusProvider.get());
  }

  /**
   * Injects AccountRfidActivity with a new CardsPresenterImpl.
   */
  private AccountRfidActivity injectAccountRfidActivity(AccountRfidActivity instance) {
    AccountRfidActivityInjector.injectPresenter(instance, provideRfidDeps());
    return instance;
  }

  /**
   * Injects the SSO signed-up info fragment with the presenter from provideSignedUpInfoDeps.
   */
  private SignUpSSOSignedUpInfoFragment injectSignedUpInfoFragment(SignUpSSOSignedUpInfoFragment instance) {
    SignUpSSOSignedUpInfoInjector.injectPresenter(instance, provideSignedUpInfoDeps());
    return instance;
  }

  /**
   * RideStatusPresenter built from the session repository, AccountProvider and currency formatter.
   * It is used for the sign-up success screen.
   */
  private RideStatusPresenter provideSignUpSuccessDeps() {
    return new RideStatusPresenter(DaggerPreconditions.checkComponentNotNull(appModule.sessionRepository()),
        eventBusProvider.get(), DaggerPreconditions.checkComponentNotNull(sessionModule.currencyFormatter()));
  }

  /**
   * Injects the rfid add-card fragment with a new RfidAddCardPresenter.
   */
  private AccountRfidAddCardFragment injectRfidAddCardFragment(AccountRfidAddCardFragment instance) {
    AccountRfidAddCardFragmentInjector.injectPresenter(instance, provideRfidAddCardDeps());
    return instance;
  }

  /**
   * Injects the sign-up network selection fragment with a new BookingsPresenter.
   */
  private SignUpSelectNetworkFragment injectSelectNetworkFragment(SignUpSelectNetworkFragment instance) {
    SignUpSelectNetworkFragmentInjector.injectPresenter(instance, provideSelectNetworkDeps());
    return instance;
  }

  /**
   * PricingPresenter mixes CoreComponent, AccountProvider, the duration formatter and the scoped
   * DeepLinkHandler. Its constructor order is membership repository, AccountProvider, duration
   * formatter, DeepLinkHandler.
   */
  private PricingPresenter provideSummaryDeps() {
    return new PricingPresenter(DaggerPreconditions.checkComponentNotNull(appModule.membershipRepository()),
        eventBusProvider.get(), DaggerPreconditions.checkComponentNotNull(sessionModule.durationFormatter()),
        networkProvider.get());
  }

  /**
   * Injects the rfid card list with a no-argument MembershipCardsPresenter, so no graph objects
   * reach that presenter here.
   */
  private AccountRfidCardListFragment injectRfidCardListFragment(AccountRfidCardListFragment instance) {
    AccountRfidCardListInjector.injectPresenter(instance, new MembershipCardsPresenter());
    return instance;
  }

  /**
   * Besides its presenter, the plan fragment receives the date formatter through injectInteractor
   * and the duration formatter through injectDataSource. The injector method names do not describe
   * these types.
   */
  private SignUpSelectPaymentPlanFragment injectSelectPaymentPlanFragment(
      SignUpSelectPaymentPlanFragment instance) {
    SignUpSelectPaymentPlanFragmentInjector.injectPresenter(instance, provideSelectPlanDeps());
    SignUpSelectPaymentPlanFragmentInjector.injectInteractor(instance, DaggerPreconditions.checkComponentNotNull(sessionModule.dateFormatter()));
    SignUpSelectPaymentPlanFragmentInjector.injectDataSource(instance, DaggerPreconditions.checkComponentNotNull(sessionModule.durationFormatter()));
    return instance;
  }

  /**
   * MarkdownPresenter over CoreComponent's terms service and the AccountProvider, for the sign-up
   * terms step.
   */
  private MarkdownPresenter provideTermsDeps() {
    return new MarkdownPresenter(DaggerPreconditions.checkComponentNotNull(appModule.termsService()),
        eventBusProvider.get());
  }

  /**
   * Injects the rfid details fragment with a new CardDetailsPresenter.
   */
  private AccountRfidDetailsFragment injectRfidDetailsFragment(AccountRfidDetailsFragment instance) {
    AccountRfidDetailsInjector.injectPresenter(instance, provideRfidDetailsDeps());
    return instance;
  }

  /**
   * Injects the sign-up success fragment with the RideStatusPresenter from
   * provideSignUpSuccessDeps.
   */
  private SignUpSuccessFragment injectSignUpSuccessFragment(SignUpSuccessFragment instance) {
    SignUpSuccessCoreInjector.injectPresenter(instance, provideSignUpSuccessDeps());
    return instance;
  }

  /**
   * SplashPresenter built from the startup and session repositories in CoreComponent.
   */
  private SplashPresenter provideSplashDeps() {
    return new SplashPresenter(DaggerPreconditions.checkComponentNotNull(appModule.startupRepository()),
        DaggerPreconditions.checkComponentNotNull(appModule.sessionRepository()));
  }

  /**
   * The FCM listener service gets only the NotificationHelper. That is the same provider
   * SplashActivity reads, which is wired from Context and RentalStateHolder.
   */
  private AppFcmListenerService injectFcmService(AppFcmListenerService instance) {
    FcmServiceInjector.injectService(instance, clientProvider.get());
    return instance;
  }

  /**
   * Injects the sign-up summary fragment with a new PricingPresenter.
   */
  private SignUpSummaryFragment injectSummaryFragment(SignUpSummaryFragment instance) {
    SignUpSummaryInjector.injectPresenter(instance, provideSummaryDeps());
    return instance;
  }

  /**
   * FaqPresenter depends only on the Context from AppDependencies.
   */
  private FaqPresenter provideFaqDeps() {
    return new FaqPresenter(DaggerPreconditions.checkComponentNotNull(contextModule.getContext()));
  }

  /**
   * Injects the billing invoice screen with an InvoicePresenter that already carries its
   * formatters.
   */
  private BillingInvoiceFragment injectBillingInvoiceFragment(BillingInvoiceFragment instance) {
    BillingInvoiceInjector.injectPresenter(instance, provideInvoiceDeps());
    return instance;
  }

  /**
   * Injects the sign-up terms fragment with a new MarkdownPresenter.
   */
  private SignUpTermsFragment injectTermsFragment(SignUpTermsFragment instance) {
    SignUpTermsFragmentInjector.injectPresenter(instance, provideTermsDeps());
    return instance;
  }

  /**
   * Built through HelpPresenterFactory from the RemoteConfigManager, so the support screen depends
   * on the remote-config chain set up in initialize.
   */
  private HelpPresenter provideSupportDeps() {
    return HelpPresenterFactory.create(localeProvider.get());
  }

  /**
   * The invoice list gets its presenter plus separate currency and date formatters. The presenter
   * itself only holds the billing repository.
   */
  private BillingInvoiceListFragment injectBillingInvoiceListFragment(BillingInvoiceListFragment instance) {
    BillingInvoiceListInjector.injectPresenter(instance, provideInvoiceListDeps());
    BillingInvoiceListInjector.injectMoneyFormatter(instance, DaggerPreconditions.checkComponentNotNull(sessionModule.currencyFormatter()));
    BillingInvoiceListInjector.injectDateFormatter(instance, DaggerPreconditions.checkComponentNotNull(sessionModule.dateFormatter()));
    return instance;
  }

  /**
   * SplashActivity gets three objects. The presenter is new on each call; the NotificationHelper
   * and RemoteConfigManager come from their providers.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashInjector.setPresenter(instance, provideSplashDeps());
    SplashInjector.setNotificationHelper(instance, clientProvider.get());
    SplashInjector.setRemoteConfig(instance, localeProvider.get());
    return instance;
  }

  /**
   * DeepLinkingActivity receives the session repository and the DeepLinkHandler from
   * networkProvider.
   */
  private DeepLinkingActivity injectDeepLinkingActivity(DeepLinkingActivity instance) {
    DeepLinkingActivityFields.injectPreferencesUser(instance, DaggerPreconditions.checkComponentNotNull(appModule.sessionRepository()));
    DeepLinkingActivityFields.injectDeepLinkManager(instance, networkProvider.get());
    return instance;
  }

  /**
   * Injects the FAQ fragment with a new FaqPresenter over the Context.
   */
  private SupportFaqFragment injectSupportFaqFragment(SupportFaqFragment instance) {
    FaqPresenterInjector.injectPresenter(instance, provideFaqDeps());
    return instance;
  }

  /**
   * HelpListFragment receives only a view-model factory, which wraps a loader over the
   * HelpRepository.
   */
  private HelpListFragment injectHelpListFragment(HelpListFragment instance) {
    HelpListFragmentInjector.injectViewModelFactory(instance, provideHelpDeps());
    return instance;
  }

  /**
   * Injects the support fragment with the presenter from HelpPresenterFactory.
   */
  private SupportFragment injectSupportFragment(SupportFragment instance) {
    SupportPresenterInjector.injectPresenter(instance, provideSupportDeps());
    return instance;
  }

  /**
   * The help page gets its report-issue view-model factory, DataPreferences and the
   * PermissionHelper. The PermissionHelper comes from the same provider used by the scan-to-unlock
   * screens.
   */
  private HelpPageFragment injectHelpPageFragment(HelpPageFragment instance) {
    HelpPageFragmentInjector.injectViewModelFactory(instance, provideHelpScreenDeps());
    HelpPageFragmentInjector.injectDataPreferences(instance, DaggerPreconditions.checkComponentNotNull(appModule.dataPreferences()));
    HelpPageFragmentInjector.injectPermissionHelper(instance, notificationProvider.get());
    return instance;
  }

  /**
   * Injects the how-it-works fragment with a no-argument presenter.
   */
  private SupportHowItWorksDetailsFragment injectHowItWorksFragment(SupportHowItWorksDetailsFragment instance) {
    HowItWorksInjector.injectPresenter(instance, new HowItWorksPresenter());
    return instance;
  }

  /**
   * LoginSSOActivity is filled with an SsoPresenterImpl over the session repository.
   */
  private LoginSSOActivity injectLoginSsoActivity(LoginSSOActivity instance) {
    SsoPresenterInjector.injectPresenter(instance, provideSsoActivityDeps());
    return instance;
  }

  /**
   * SsoLoginPresenter over the user and session repositories for the SSO login fragment.
   */
  private SsoLoginPresenter provideSsoLoginDeps() {
    return new SsoLoginPresenter(DaggerPreconditions.checkComponentNotNull(appModule.userRepository()),
        DaggerPreconditions.checkComponentNotNull(appModule.sessionRepository()));
  }

  /**
   * The SSO list fragment receives a new no-argument ConfirmPresenter from app.payment.confirm.
   */
  private LoginSSOListFragment injectLoginSsoListFragment(LoginSSOListFragment instance) {
    LoginSSOListInjector.injectPresenter(instance, new ConfirmPresenter());
    return instance;
  }

  /**
   * SsoPresenterImpl takes only the session repository.
   */
  private SsoPresenterImpl provideSsoActivityDeps() {
    return new SsoPresenterImpl(DaggerPreconditions.checkComponentNotNull(appModule.sessionRepository()));
  }

  /**
   * Injects the SSO login fragment with a new SsoLoginPresenter.
   */
  private LoginSSOLoginFragment injectLoginSsoLoginFragment(LoginSSOLoginFragment instance) {
    LoginSSOLoginInjector.injectPresenter(instance, provideSsoLoginDeps());
    return instance;
  }

  /**
   * MainPresenter combines Context, DataPreferences, session repository and device registry with
   * the RentalStateHolder. The RentalStateHolder is the same provider that feeds
   * NotificationHelper.
   */
  private MainPresenter provideMainDeps() {
    return new MainPresenter(DaggerPreconditions.checkComponentNotNull(contextModule.getContext()),
        DaggerPreconditions.checkComponentNotNull(appModule.dataPreferences()),
        DaggerPreconditions.checkComponentNotNull(appModule.sessionRepository()),
        DaggerPreconditions.checkComponentNotNull(appModule.deviceRegistry()), tokenProvider.get());
  }

  /**
   * The SSO sign-up info fragment takes app.confirm.ConfirmPresenter, which is qualified because
   * ConfirmPresenter is already imported from app.payment.confirm.
   */
  private LoginSSOSignUpInfoFragment injectLoginSsoSignUpInfoFragment(LoginSSOSignUpInfoFragment instance) {
    LoginSSOSignUpInfoInjector.injectPresenter(instance, new app.confirm.ConfirmPresenter());
    return instance;
  }

  /**
   * The imported wallet.topup.TopUpPresenter, built with only the currency formatter, for the
   * add-funds amount step.
   */
  private TopUpPresenter provideAddFundsAmountDeps() {
    return new TopUpPresenter(DaggerPreconditions.checkComponentNotNull(sessionModule.currencyFormatter()));
  }

  /**
   * MainActivity gets a new MainPresenter, then the session repository and the currency formatter
   * through setNavigator and setLocationTracker. Those setter names do not describe the argument
   * types.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivityInjector.setPresenter(instance, provideMainDeps());
    MainActivityInjector.setNavigator(instance, DaggerPreconditions.checkComponentNotNull(appModule.sessionRepository()));
    MainActivityInjector.setLocationTracker(instance, DaggerPreconditions.checkComponentNotNull(sessionModule.currencyFormatter()));
    return instance;
  }

  /**
   * Qualified app.topup.TopUpPresenter, distinct from the imported wallet.topup class. It is built
   * over the membership and billing repositories for the add-funds payment step.
   */
  private app.topup.TopUpPresenter provideAddFundsPaymentDeps() {
    return new app.topup.TopUpPresenter(DaggerPreconditions.checkComponentNotNull(appModule.membershipRepository()),
        DaggerPreconditions.checkComponentNotNull(appModule.billingRepository()));
  }

  /**
   * MainService has no import because it resolves from this class's own package. It receives the
   * NetworkServiceManager and RentalPollingManager, which are built only for it.
   */
  private MainService injectMainService(MainService instance) {
    MainServiceMembersInjector.injectNetworkServiceManager(instance, cacheProvider.get());
    MainServiceMembersInjector.injectRentalPollingManager(instance, preferencesProvider.get());
    return instance;
  }

  /**
   * PromoCodePresenter pairs CoreComponent's promo-code repository with the scoped
   * DeepLinkHandler.
   */
  private PromoCodePresenter providePromoCodeDeps() {
    return new PromoCodePresenter(DaggerPreconditions.checkComponentNotNull(appModule.promoCodeRepository()),
        networkProvider.get());
  }

  /**
   * Injects the add-funds amount fragment with the wallet.topup presenter.
   */
  private MembershipsAddFundsAmountFragment injectAddFundsAmountFragment(
      MembershipsAddFundsAmountFragment instance) {
    AmountFragmentInjector.injectPresenter(instance, provideAddFundsAmountDeps());
    return instance;
  }

  /**
   * Returns MembershipPresenter. It is used by MembershipsStatusFragment, not by the details
   * fragment the method name suggests.
   */
  private MembershipPresenter provideMembershipDetailsDeps() {
    return new MembershipPresenter(DaggerPreconditions.checkComponentNotNull(appModule.membershipRepository()));
  }

  /**
   * Injects the add-funds payment fragment with the app.topup presenter.
   */
  private MembershipsAddFundsPaymentFragment injectAddFundsPaymentFragment(
      MembershipsAddFundsPaymentFragment instance) {
    MembershipsAddFundsPaymentFragmentSetters.setPresenter(instance, provideAddFundsPaymentDeps());
    return instance;
  }

  /**
   * Builds a new SignUpNavigator over CoreComponent's subscriptionApi. Both membership details and
   * status fragments receive their own instance.
   */
  private SignUpNavigator provideMembershipCardsDeps() {
    return new SignUpNavigator(DaggerPreconditions.checkComponentNotNull(appModule.subscriptionApi()));
  }

  /**
   * Injects the promo-code fragment with a new PromoCodePresenter.
   */
  private MembershipsAddPromoCodeFragment injectPromoCodeFragment(MembershipsAddPromoCodeFragment instance) {
    MembershipsAddPromoCodeInjector.injectPresenter(instance, providePromoCodeDeps());
    return instance;
  }

  /**
   * RatesPresenter depends only on the date and duration formatters, with no repository.
   */
  private RatesPresenter provideRatesDeps() {
    return new RatesPresenter(DaggerPreconditions.checkComponentNotNull(sessionModule.dateFormatter()),
        DaggerPreconditions.checkComponentNotNull(sessionModule.durationFormatter()));
  }

  /**
   * Despite the helper names, this fragment's presenter is the MembershipsPresenter from
   * provideMembershipStatusDeps. It also gets a SignUpNavigator and the currency formatter.
   */
  private MembershipsDetailsFragment injectMembershipsDetailsFragment(MembershipsDetailsFragment instance) {
    MembershipsDetailsFragmentSetters.setPresenter(instance, provideMembershipStatusDeps());
    MembershipsDetailsFragmentSetters.setNetworkPresenter(instance, provideMembershipCardsDeps());
    MembershipsDetailsFragmentSetters.setAdapterFactory(instance, DaggerPreconditions.checkComponentNotNull(sessionModule.currencyFormatter()));
    return instance;
  }

  /**
   * MembershipsPresenter over the membership repository, used by MembershipsDetailsFragment.
   */
  private MembershipsPresenter provideMembershipStatusDeps() {
    return new MembershipsPresenter(DaggerPreconditions.checkComponentNotNull(appModule.membershipRepository()));
  }

  /**
   * The memberships list fragment gets a new no-argument MembershipsListPresenter.
   */
  private MembershipsListFragment injectMembershipsListFragment(MembershipsListFragment instance) {
    MembershipsListInjector.injectPresenter(instance, new MembershipsListPresenter());
    return instance;
  }

  /**
   * BookingDetailUseCase over the vehicle repository. It is the second argument of
   * RentalViewModelFactory.
   */
  private BookingDetailUseCase provideBookingDetailDeps() {
    return new BookingDetailUseCase(DaggerPreconditions.checkComponentNotNull(appModule.vehicleRepository()));
  }

  /**
   * Injects the memberships rates fragment with a new RatesPresenter.
   */
  private MembershipsRatesFragment injectMembershipsRatesFragment(MembershipsRatesFragment instance) {
    MembershipsRatesInjector.injectPresenter(instance, provideRatesDeps());
    return instance;
  }

  /**
   * BookingBaseDataUseCase over the vehicle and user repositories. It is the first argument of
   * RentalViewModelFactory.
   */
  private BookingBaseDataUseCase provideBookingBaseDeps() {
    return new BookingBaseDataUseCase(DaggerPreconditions.checkComponentNotNull(appModule.vehicleRepository()),
        DaggerPreconditions.checkComponentNotNull(appModule.userRepository()));
  }

  /**
   * The status fragment gets MembershipPresenter plus a SignUpNavigator that is separate from the
   * one given to the details fragment.
   */
  private MembershipsStatusFragment injectMembershipsStatusFragment(MembershipsStatusFragment instance) {
    MembershipsStatusFragmentSetters.setPresenter(instance, provideMembershipDetailsDeps());
    MembershipsStatusFragmentSetters.setNetworkPresenter(instance, provideMembershipCardsDeps());
    return instance;
  }

  /**
   * RentalViewModelFactory takes two booking use cases, a new BookingTimesLeftTimer, then the
   * currency, date and distance formatters, in that positional order.
   */
  private RentalViewModelFactory provideRentalDeps() {
    return new RentalViewModelFactory(provideBookingBaseDeps(), provideBookingDetailDeps(), new BookingTimesLeftTimer(),
        DaggerPreconditions.checkComponentNotNull(sessionModule.currencyFormatter()),
        DaggerPreconditions.checkComponentNotNull(sessionModule.dateFormatter()),
        DaggerPreconditions.checkComponentNotNull(sessionModule.distanceFormatter()));
  }

  /**
   * NearMeFragment gets a new NearMePresenter, the session repository and the distance formatter.
   */
  private NearMeFragment injectNearMeFragment(NearMeFragment instance) {
    NearMeFragmentSetters.setPresenter(instance, new NearMePresenter());
    NearMeFragmentSetters.setProvider(instance, DaggerPreconditions.checkComponentNotNull(appModule.sessionRepository()));
    NearMeFragmentSetters.setHelper(instance, DaggerPreconditions.checkComponentNotNull(sessionModule.distanceFormatter()));
    return instance;
  }

  /**
   * Creates the controller first and then attaches its managers, so RideFragment receives an
   * AnnotationsController that already has all three managers set.
   */
  private AnnotationsController provideRideSettings() {
    return injectRideSettings(AnnotationsControllerFactory.create());
  }

  /**
   * NetworksFragment receives only a new no-argument StationListPresenter.
   */
  private NetworksFragment injectNetworksFragment(NetworksFragment instance) {
    NetworksFragmentSetters.setPresenter(instance, new StationListPresenter());
    return instance;
  }

  /**
   * GetRideUseCase over the ride repository. It is the fourth argument of RideViewModelFactory.
   */
  private GetRideUseCase provideRentalStore() {
    return new GetRideUseCase(DaggerPreconditions.checkComponentNotNull(appModule.rideRepository()));
  }

  /**
   * The public inject overloads below each forward to one private helper. Java picks the overload
   * from the argument's static type, so a caller must pass the concrete screen type for its
   * dependencies to be set.
   */
  @Override
  public void inject(SignUpCreditCardNumberFragment fragment) {
    injectCreditCardNumberFragment(fragment);
  }

  @Override
  public void inject(AccountRfidAddCardFragment fragment) {
    injectRfidAddCardFragment(fragment);
  }

  @Override
  public void inject(RentalActivity activity) {
    injectRentalActivity2(activity);
  }

  @Override
  public void inject(LoginSSOListFragment fragment) {
    injectLoginSsoListFragment(fragment);
  }

  @Override
  public void inject(AccountRfidCardListFragment fragment) {
    injectRfidCardListFragment(fragment);
  }

  @Override
  public void inject(MembershipsStatusFragment fragment) {
    injectMembershipsStatusFragment(fragment);
  }

  @Override
  public void inject(ReferralFragment fragment) {}

  @Override
  public void inject(ProfileActivity activity) {}

  @Override
  public void inject(SignUpSSOLoginInfoFragment fragment) {
    injectSsoLoginInfoFragment(fragment);
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  @Override
  public void inject(SignUpConfirmationFragment fragment) {
    injectConfirmationFragment(fragment);
  }

  @Override
  public void inject(SignUpPinFragment fragment) {
    injectSignUpPinFragment(fragment);
  }

  @Override
  public void inject(HelpPageFragment fragment) {
    injectHelpPageFragment(fragment);
  }

  @Override
  public void inject(MembershipsRatesFragment fragment) {
    injectMembershipsRatesFragment(fragment);
  }

  @Override
  public void inject(AppFcmListenerService service) {
    injectFcmService(service);
  }

  @Override
  public void inject(AccountPinFragment fragment) {
    injectAccountPinFragment(fragment);
  }

  @Override
  public void inject(ScanToUnlockScannerFragment fragment) {
    injectScannerFragment(fragment);
  }

  @Override
  public void inject(DeepLinkingActivity activity) {
    injectDeepLinkingActivity(activity);
  }

  @Override
  public void inject(PaymentAddCardDetailsFragment fragment) {
    injectPaymentAddCardDetailsFragment(fragment);
  }

  @Override
  public void inject(AccountPasswordFragment fragment) {
    injectAccountPasswordFragment(fragment);
  }

  @Override
  public void inject(SignUpSSOSignedUpInfoFragment fragment) {
    injectSignedUpInfoFragment(fragment);
  }

  @Override
  public void inject(MembershipsListFragment fragment) {
    injectMembershipsListFragment(fragment);
  }

  @Override
  public void inject(SignUpPhoneCountriesFragment fragment) {
    injectPhoneCountriesFragment(fragment);
  }

  @Override
  public void inject(MembershipsAddFundsPaymentFragment fragment) {
    injectAddFundsPaymentFragment(fragment);
  }

  /**
   * Each call builds a new MainMapComponentImpl, so its three scoped map providers belong to that
   * subcomponent instance. They are not kept in this component.
   */
  @Override
  public MapFragmentInjector mainMapComponent(MapModule module) {
    DaggerPreconditions.checkNotNull(module);
    return new MainMapComponentImpl(appComponent, module);
  }

  @Override
  public void inject(SupportFaqFragment fragment) {
    injectSupportFaqFragment(fragment);
  }

  @Override
  public void inject(MembershipsAddFundsAmountFragment fragment) {
    injectAddFundsAmountFragment(fragment);
  }

  @Override
  public void inject(RideFragment fragment) {
    injectRideFragment2(fragment);
  }

  @Override
  public void inject(LoginSSOLoginFragment fragment) {
    injectLoginSsoLoginFragment(fragment);
  }

  @Override
  public void inject(SignUpSSOLoginFragment fragment) {
    injectSignUpSsoLoginFragment(fragment);
  }

  @Override
  public void inject(SignUpPaymentOptionsFragment fragment) {
    injectPaymentOptionsFragment(fragment);
  }

  @Override
  public void inject(SignUpSummaryFragment fragment) {
    injectSummaryFragment(fragment);
  }

  @Override
  public void inject(ScanToUnlockPermissionsFragment fragment) {
    injectScanPermissionsFragment(fragment);
  }

  @Override
  public void inject(AccountDataCollectionFragment fragment) {
    injectAccountDataCollectionFragment(fragment);
  }

  @Override
  public void inject(SignUpSelectPaymentPlanFragment fragment) {
    injectSelectPaymentPlanFragment(fragment);
  }

  @Override
  public void inject(SignUpCreditCardDetailsFragment fragment) {
    injectCreditCardDetailsFragment(fragment);
  }

  @Override
  public void inject(SignUpPaymentRedirectFragment fragment) {
    injectSignUpPaymentRedirectFragment2(fragment);
  }

  @Override
  public void inject(NetworksFragment fragment) {
    injectNetworksFragment(fragment);
  }

  @Override
  public void inject(BillingInvoiceFragment fragment) {
    injectBillingInvoiceFragment(fragment);
  }

  @Override
  public void inject(SignUpActivity activity) {
    injectSignUpActivity2(activity);
  }

  @Override
  public void inject(PaymentSelectMethodFragment fragment) {
    injectPaymentSelectMethodFragment2(fragment);
  }

  @Override
  public void inject(AccountDownloadDataFragment fragment) {
    injectAccountDownloadDataFragment(fragment);
  }

  @Override
  public void inject(SignUpSSONewSubscriptionInfoFragment fragment) {
    injectNewSubscriptionInfoFragment(fragment);
  }

  @Override
  public void inject(SignUpSuccessFragment fragment) {
    injectSignUpSuccessFragment(fragment);
  }

  @Override
  public void inject(SupportHowItWorksDetailsFragment fragment) {
    injectHowItWorksFragment(fragment);
  }

  @Override
  public void inject(SignUpPhoneFragment fragment) {
    injectPhoneFragment(fragment);
  }

  @Override
  public void inject(ScanToUnlockActivity activity) {
    injectScanToUnlockActivity2(activity);
  }

  @Override
  public void inject(AccountDetailsFragment fragment) {
    injectAccountDetailsFragment(fragment);
  }

  @Override
  public void inject(SignUpPrefillAmountFragment fragment) {
    injectPrefillAmountFragment(fragment);
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(SignUpNameFragment fragment) {
    injectNameFragment(fragment);
  }

  @Override
  public void inject(LoginSSOSignUpInfoFragment fragment) {
    injectLoginSsoSignUpInfoFragment(fragment);
  }

  @Override
  public void inject(LoginSSOActivity activity) {
    injectLoginSsoActivity(activity);
  }

  @Override
  public void inject(MembershipsAddPromoCodeFragment fragment) {
    injectPromoCodeFragment(fragment);
  }

  @Override
  public void inject(MainService service) {
    injectMainService(service);
  }

  @Override
  public void inject(AccountRfidDetailsFragment fragment) {
    injectRfidDetailsFragment(fragment);
  }

  @Override
  public void inject(BillingInvoiceListFragment fragment) {
    injectBillingInvoiceListFragment(fragment);
  }

  @Override
  public void inject(SignUpEmailFragment fragment) {
    injectEmailFragment(fragment);
  }

  @Override
  public void inject(SignUpAdditionalInfoFragment fragment) {
    injectAdditionalInfoFragment(fragment);
  }

  @Override
  public void inject(PaymentAddCardNumberFragment fragment) {
    injectPaymentAddCardNumberFragment2(fragment);
  }

  @Override
  public void inject(NearMeFragment fragment) {
    injectNearMeFragment(fragment);
  }

  @Override
  public void inject(SignUpTermsFragment fragment) {
    injectTermsFragment(fragment);
  }

  @Override
  public void inject(AccountLanguagesFragment fragment) {
    injectAccountLanguagesFragment(fragment);
  }

  @Override
  public void inject(SupportFragment fragment) {
    injectSupportFragment(fragment);
  }

  @Override
  public void inject(PaymentRedirectFragment fragment) {
    injectPaymentRedirectFragment2(fragment);
  }

  @Override
  public void inject(AccountPrivacyFragment fragment) {
    injectAccountPrivacyFragment(fragment);
  }

  @Override
  public void inject(SignUpPasswordFragment fragment) {
    injectPasswordFragment(fragment);
  }

  @Override
  public void inject(MembershipsDetailsFragment fragment) {
    injectMembershipsDetailsFragment(fragment);
  }

  @Override
  public void inject(AccountRfidActivity activity) {
    injectAccountRfidActivity(activity);
  }

  @Override
  public void inject(HelpListFragment fragment) {
    injectHelpListFragment(fragment);
  }

  @Override
  public void inject(SignUpSelectNetworkFragment fragment) {
    injectSelectNetworkFragment(fragment);
  }

  /**
   * Collects the upstream parts for AppComponent. Six modules have no setters and are always
   * created with their no-argument constructors in build(). The other four must be supplied
   * through the setters below.
   */
  public static final class AppComponentBuilder {
    private AppModule appModule;
    private ProvidersModule providersModule;
    private ApiModule apiModule;
    private NetworkModule networkModule;
    private RemoteConfigModule remoteConfigModule;
    private RentalModuleFactory rentalModuleFactory;
    private AppDependencies appDependencies;
    private CoreComponent coreComponent;
    private NetworkConfigModule networkConfigModule;
    private NavigationComponent navigationComponent;

    private AppComponentBuilder() {}

    /**
     * Fills in defaults for the six modules, then runs checkBuilderRequirement on the four
     * supplied parts before creating the component. The argument order in the constructor call
     * must match the AppComponent constructor's parameter positions.
     */
    public ApplicationComponent build() {
      if (appModule == null) {
        appModule = new AppModule();
      }
      if (providersModule == null) {
        providersModule = new ProvidersModule();
      }
      if (apiModule == null) {
        apiModule = new ApiModule();
      }
      if (networkModule == null) {
        networkModule = new NetworkModule();
      }
      if (remoteConfigModule == null) {
        remoteConfigModule = new RemoteConfigModule();
      }
      if (rentalModuleFactory == null) {
        rentalModuleFactory = new RentalModuleFactory();
      }
      // These four have no default, so build() relies on the setters having been called. Each
      // setter stores its argument only after passing it through checkNotNull.
      DaggerPreconditions.checkBuilderRequirement(appDependencies, AppDependencies.class);
      DaggerPreconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      DaggerPreconditions.checkBuilderRequirement(networkConfigModule, NetworkConfigModule.class);
      DaggerPreconditions.checkBuilderRequirement(navigationComponent, NavigationComponent.class);
      return new AppComponent(appModule, providersModule, apiModule, networkModule, remoteConfigModule,
          rentalModuleFactory, appDependencies, coreComponent, networkConfigModule, navigationComponent);
    }

    /**
     * Each setter returns the builder so calls can be chained before build().
     */
    public AppComponentBuilder appDependencies(AppDependencies appDependencies) {
      this.appDependencies = DaggerPreconditions.checkNotNull(appDependencies);
      return this;
    }

    public AppComponentBuilder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = DaggerPreconditions.checkNotNull(coreComponent);
      return this;
    }

    public AppComponentBuilder navigationComponent(NavigationComponent navigationComponent) {
      this.navigationComponent = DaggerPreconditions.checkNotNull(navigationComponent);
      return this;
    }

    public AppComponentBuilder networkConfigModule(NetworkConfigModule networkConfigModule) {
      this.networkConfigModule = DaggerPreconditions.checkNotNull(networkConfigModule);
      return this;
    }
  }

  /**
   * Adapts one CoreComponent accessor to a Provider. Like the other small provider classes below,
   * get() calls the accessor again on every invocation instead of storing a result.
   */
  private static final class SettingsProvider implements Provider<DataPreferences> {
    private final CoreComponent component;

    SettingsProvider(CoreComponent component) {
      this.component = component;
    }

    @Override
    public DataPreferences get() {
      return DaggerPreconditions.checkComponentNotNull(component.dataPreferences());
    }
  }

  /**
   * Provider of CoreComponent.subscriptionApi(), read only by the NetworkServiceManager factory.
   */
  private static final class StorageProvider implements Provider<SubscriptionApi> {
    private final CoreComponent component;

    StorageProvider(CoreComponent component) {
      this.component = component;
    }

    @Override
    public SubscriptionApi get() {
      return DaggerPreconditions.checkComponentNotNull(component.subscriptionApi());
    }
  }

  /**
   * Despite its name, supplies CoreComponent.rideRepository() typed as RentalRepository.
   */
  private static final class PreferencesProvider implements Provider<RentalRepository> {
    private final CoreComponent component;

    PreferencesProvider(CoreComponent component) {
      this.component = component;
    }

    @Override
    public RentalRepository get() {
      return DaggerPreconditions.checkComponentNotNull(component.rideRepository());
    }
  }

  /**
   * Reads Context from AppDependencies on each get(). This is the provider both the map view
   * factory and the helper factories receive.
   */
  private static final class ContextProvider implements Provider<Context> {
    private final AppDependencies dependencies;

    ContextProvider(AppDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Context get() {
      return DaggerPreconditions.checkComponentNotNull(dependencies.getContext());
    }
  }

  /**
   * Supplies CoreComponent.loggingInterceptor() to OkHttpClientFactory.
   */
  private static final class ResourceProvider implements Provider<HttpLoggingInterceptor> {
    private final CoreComponent component;

    ResourceProvider(CoreComponent component) {
      this.component = component;
    }

    @Override
    public HttpLoggingInterceptor get() {
      return DaggerPreconditions.checkComponentNotNull(component.loggingInterceptor());
    }
  }

  /**
   * Supplies CoreComponent.gson(). Four factories in initialize take it.
   */
  private static final class GsonProvider implements Provider<Gson> {
    private final CoreComponent component;

    GsonProvider(CoreComponent component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return DaggerPreconditions.checkComponentNotNull(component.gson());
    }
  }

  /**
   * Supplies CoreComponent.sessionRepository() to the AccountProvider factory.
   */
  private static final class ApiProvider implements Provider<SessionRepository> {
    private final CoreComponent component;

    ApiProvider(CoreComponent component) {
      this.component = component;
    }

    @Override
    public SessionRepository get() {
      return DaggerPreconditions.checkComponentNotNull(component.sessionRepository());
    }
  }

  /**
   * Supplies CoreComponent.networkRepository(), read only by MapControllerFactory.
   */
  private static final class ClientProvider implements Provider<NetworkRepository> {
    private final CoreComponent component;

    ClientProvider(CoreComponent component) {
      this.component = component;
    }

    @Override
    public NetworkRepository get() {
      return DaggerPreconditions.checkComponentNotNull(component.networkRepository());
    }
  }

  /**
   * Supplies CoreComponent.vehicleRepository(), read only by MapControllerFactory.
   */
  private static final class AnalyticsProvider implements Provider<VehicleRepository> {
    private final CoreComponent component;

    AnalyticsProvider(CoreComponent component) {
      this.component = component;
    }

    @Override
    public VehicleRepository get() {
      return DaggerPreconditions.checkComponentNotNull(component.vehicleRepository());
    }
  }

  /**
   * Supplies CoreComponent.okHttpClient() for the eyeball web service. It is separate from the
   * client OkHttpClientFactory builds for the help and issue APIs.
   */
  private static final class RouterProvider implements Provider<OkHttpClient> {
    private final CoreComponent component;

    RouterProvider(CoreComponent component) {
      this.component = component;
    }

    @Override
    public OkHttpClient get() {
      return DaggerPreconditions.checkComponentNotNull(component.okHttpClient());
    }
  }

  /**
   * Subcomponent for the main map screen. It keeps three map providers of its own and reads
   * everything else from the parent's fields and upstream objects.
   */
  private static final class MainMapComponentImpl implements MapFragmentInjector {
    private Provider<MapDataProvider> mapControllerProvider;
    private Provider<MapLocationListener> mapViewHelperProvider;
    private Provider<MapMarkerController> mapStateHolderProvider;
    private final AppComponent parent;

    private MainMapComponentImpl(AppComponent parent, MapModule module) {
      this.parent = parent;
      initialize(module);
    }

    /**
     * Creates the three map providers from the MapModule. The controller needs the parent's
     * NetworkRepository and VehicleRepository providers, and the view factory needs the parent's
     * Context provider.
     */
    private void initialize(MapModule module) {
      mapControllerProvider = ScopedProvider.of(MapControllerFactory.create(module, parent.featureFlagsProvider, parent.analyticsProvider));
      mapViewHelperProvider = ScopedProvider.of(MapViewFactory.create(module, parent.contextProvider));
      mapStateHolderProvider = ScopedProvider.of(MapRendererFactory.create(module));
    }

    /**
     * Fills MainMapFragment with a presenter, the session repository, the distance formatter, the
     * search repository and a new MapAnnotations. The setter names do not describe these types.
     */
    private MainMapFragment injectMainMapFragment(MainMapFragment fragment) {
      // Builds a new MainMapViewModelFactory and passes the result of its create() as the
      // presenter, so the factory object itself is not kept.
      MainMapFragmentSetters.setPresenter(fragment, provideMainMapViewModelFactory().create());
      MainMapFragmentSetters.setMapController(fragment, DaggerPreconditions.checkComponentNotNull(parent.appModule.sessionRepository()));
      MainMapFragmentSetters.setCameraController(fragment, DaggerPreconditions.checkComponentNotNull(parent.sessionModule.distanceFormatter()));
      MainMapFragmentSetters.setBottomSheet(fragment, DaggerPreconditions.checkComponentNotNull(parent.appModule.searchRepository()));
      MainMapFragmentSetters.setLocationSource(fragment, provideMapRenderer());
      return fragment;
    }

    /**
     * MapAnnotations is built from a new HubAnnotationManager, AnnotationLayers and RouteLayer on
     * each injection.
     */
    private MapAnnotations provideMapRenderer() {
      return new MapAnnotations(new HubAnnotationManager(), provideVehicleRenderer(), new RouteLayer());
    }

    /**
     * AnnotationLayers takes a new IconLoader. Nothing from the graph reaches it.
     */
    private AnnotationLayers provideVehicleRenderer() {
      return new AnnotationLayers(new IconLoader());
    }

    /**
     * Passes ten positional arguments: the three scoped map providers' values, the parent's
     * DeepLinkHandler, the user repository, terms service, session repository, preference storage,
     * date formatter, and finally the EyeballViewModel from the parent's eyeball chain.
     */
    private MainMapViewModelFactory provideMainMapViewModelFactory() {
      return new MainMapViewModelFactory(mapControllerProvider.get(), mapViewHelperProvider.get(), mapStateHolderProvider.get(),
          parent.networkProvider.get(), DaggerPreconditions.checkComponentNotNull(parent.appModule.userRepository()),
          DaggerPreconditions.checkComponentNotNull(parent.appModule.termsService()),
          DaggerPreconditions.checkComponentNotNull(parent.appModule.sessionRepository()),
          DaggerPreconditions.checkComponentNotNull(parent.contextModule.getPreferenceStorage()),
          DaggerPreconditions.checkComponentNotNull(parent.sessionModule.dateFormatter()), parent.mapDependenciesProvider.get());
    }

    @Override
    public void inject(MainMapFragment fragment) {
      injectMainMapFragment(fragment);
    }
  }
}
