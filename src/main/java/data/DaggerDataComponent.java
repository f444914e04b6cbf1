/*
 * Implements CoreComponent by wiring providers once in initialize and answering each accessor from
 * them. The Builder collects AppDependencies, build makes an AppModule, and the constructor runs
 * initialize, which lays out the providers from the inputs down to the repositories. Providers
 * wrapped in DoubleCheck keep their first value. The other providers, and the accessors that call
 * AppModule directly, go back to their factory or to AppModule on every call.
 */
package data;

import android.content.Context;
import android.content.SharedPreferences;

import app.account.repository.UserApi;
import app.api.ApiService;
import app.data.local.CountryRepository;
import app.data.local.DataPreferences;
import app.data.local.KeyDecoder;
import app.data.local.SessionRepository;
import app.data.rfid.RfidRepository;
import app.di.AppModule;
import app.di.DataClientFactory;
import app.di.DataPreferencesFactory;
import app.di.DataSettingsFactory;
import app.di.DeviceRegistryFactory;
import app.di.GsonFactory;
import app.di.HttpHeadersInterceptorFactory;
import app.di.HttpLoggingInterceptorFactory;
import app.di.InvoiceRepositoryFactory;
import app.di.LocalStoreFactory;
import app.di.OkHttpClientFactory;
import app.di.PromoCodeRepositoryFactory;
import app.di.RentalRepositoryFactory;
import app.di.RfidRepositoryFactory;
import app.di.SubscriptionApiFactory;
import app.di.TermsServiceFactory;
import app.di.UserApiFactory;
import app.di.VehicleRepositoryFactory;
import app.di.WebServiceFactory;
import app.di4.AppDependencies;
import app.http.HttpHeadersInterceptor;
import app.invoices.InvoiceRepository;
import app.network6.SubscriptionApi;
import app.network7.NetworkRepository;
import app.promocode.PromoCodeRepository;
import app.push.DeviceRegistry;
import app.rental.repository.RentalDataSource;
import app.rental2.RentalRepository;
import app.repository.AppRepository;
import app.user.UserRepository;
import app.vehicle.VehicleRepository;

import com.google.gson.Gson;

import core.CoreComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import repository.SearchRepository;

import terms.TermsService;

/**
 * The data graph over one web service. Gson, the DataPreferences, the OkHttpClient and the
 * ApiService are built once and shared; every repository is new on each call. The Context and the
 * SharedPreferences come from AppDependencies.
 */
public final class DaggerDataComponent implements CoreComponent {
  /**
   * Made by Builder.build; every factory and every direct provide call below uses this one
   * instance.
   */
  private final AppModule appModule;

  /**
   * Each provider field is set once in initialize and never reassigned; the accessors only call
   * get on them.
   */
  private Provider<Context> contextProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<Gson> gsonProvider;

  private Provider<DataPreferences> dataPreferencesProvider;

  private Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private Provider<HttpHeadersInterceptor> httpHeadersInterceptorProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<ApiService> webServiceProvider;

  private Provider<KeyDecoder> dataClientProvider;

  private Provider<SessionRepository> sessionRepositoryProvider;

  private Provider<InvoiceRepository> invoiceRepositoryProvider;

  private Provider<RentalRepository> rentalRepositoryProvider;

  private Provider<UserApi> userApiProvider;

  private Provider<RfidRepository> rfidRepositoryProvider;

  private Provider<VehicleRepository> vehicleRepositoryProvider;

  private Provider<TermsService> termsServiceProvider;

  private Provider<CountryRepository> countryRepositoryProvider;

  private Provider<SubscriptionApi> subscriptionApiProvider;

  private Provider<DeviceRegistry> deviceRegistryProvider;

  private Provider<PromoCodeRepository> promoCodeRepositoryProvider;

  private DaggerDataComponent(AppModule appModule, AppDependencies appDependencies) {
    this.appModule = appModule;
    // initialize needs appModule assigned first, since every factory it calls takes it.
    initialize(appDependencies);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built from providers assigned above it. The headers
   * interceptor reads the DataPreferences, the client takes both interceptors, and every
   * repository takes the web service.
   */
  private void initialize(final AppDependencies appDependencies) {
    this.contextProvider = new ContextProvider(appDependencies);
    this.sharedPreferencesProvider = new SharedPreferencesProvider(appDependencies);
    // DoubleCheck keeps the first value under a lock, so every later get returns the same Gson.
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(appModule));
    // Cached, so the headers interceptor, the session repository and the accessors all read one
    // DataPreferences.
    this.dataPreferencesProvider = DoubleCheck.provider(DataPreferencesFactory.create(appModule, sharedPreferencesProvider, gsonProvider, contextProvider));
    this.httpLoggingInterceptorProvider = HttpLoggingInterceptorFactory.create(appModule);
    // Not wrapped in DoubleCheck, but the cached client below asks for it only when it is first
    // built.
    this.httpHeadersInterceptorProvider = HttpHeadersInterceptorFactory.create(appModule, dataPreferencesProvider);
    this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(appModule, httpLoggingInterceptorProvider, httpHeadersInterceptorProvider));
    // Built over the cached client and Gson; every repository factory below receives this same
    // provider.
    this.webServiceProvider = DoubleCheck.provider(WebServiceFactory.create(appModule, okHttpClientProvider, gsonProvider));
    // Not cached: userRepository and membershipRepository ask it for a KeyDecoder on each of their
    // calls.
    this.dataClientProvider = DataClientFactory.create(appModule);
    // Reads only the DataPreferences, not the web service.
    this.sessionRepositoryProvider = DataSettingsFactory.create(appModule, dataPreferencesProvider);
    this.invoiceRepositoryProvider = InvoiceRepositoryFactory.create(appModule, webServiceProvider);
    this.rentalRepositoryProvider = RentalRepositoryFactory.create(appModule, webServiceProvider);
    this.userApiProvider = UserApiFactory.create(appModule, webServiceProvider);
    this.rfidRepositoryProvider = RfidRepositoryFactory.create(appModule, webServiceProvider);
    this.vehicleRepositoryProvider = VehicleRepositoryFactory.create(appModule, webServiceProvider);
    this.termsServiceProvider = TermsServiceFactory.create(appModule, webServiceProvider);
    // Built from the Context and Gson, with no web service.
    this.countryRepositoryProvider = LocalStoreFactory.create(appModule, contextProvider, gsonProvider);
    this.subscriptionApiProvider = SubscriptionApiFactory.create(appModule, webServiceProvider);
    this.deviceRegistryProvider = DeviceRegistryFactory.create(appModule, webServiceProvider);
    this.promoCodeRepositoryProvider = PromoCodeRepositoryFactory.create(appModule, webServiceProvider);
  }

  @Override
  public SessionRepository sessionRepository() {
    return sessionRepositoryProvider.get();
  }

  @Override
  public DataPreferences dataPreferences() {
    return dataPreferencesProvider.get();
  }

  @Override
  public UserRepository userRepository() {
    // Not a stored provider: AppModule is called on every invocation with the shared web service
    // and preferences and a KeyDecoder from its provider. A null result throws
    // NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(appModule.provideUserRepository(webServiceProvider.get(),
        dataPreferencesProvider.get(), dataClientProvider.get()));
  }

  @Override
  public AppRepository membershipRepository() {
    return Preconditions.checkNotNullFromProvides(appModule.provideAppRepository(webServiceProvider.get(),
        dataClientProvider.get()));
  }

  @Override
  public InvoiceRepository billingRepository() {
    return invoiceRepositoryProvider.get();
  }

  @Override
  public RentalRepository rideRepository() {
    return rentalRepositoryProvider.get();
  }

  @Override
  public UserApi privacyRepository() {
    return userApiProvider.get();
  }

  @Override
  public RfidRepository rfidRepository() {
    return rfidRepositoryProvider.get();
  }

  @Override
  public VehicleRepository vehicleRepository() {
    return vehicleRepositoryProvider.get();
  }

  @Override
  public NetworkRepository networkRepository() {
    // Same direct call as userRepository, with only the web service as input.
    return Preconditions.checkNotNullFromProvides(appModule.provideNetworkRepository(webServiceProvider.get()));
  }

  @Override
  public TermsService termsService() {
    return termsServiceProvider.get();
  }

  @Override
  public CountryRepository countriesRepository() {
    return countryRepositoryProvider.get();
  }

  @Override
  public SubscriptionApi subscriptionApi() {
    return subscriptionApiProvider.get();
  }

  @Override
  public RentalDataSource startupRepository() {
    // Calls AppModule directly on every invocation, like networkRepository.
    return Preconditions.checkNotNullFromProvides(appModule.provideRentalDataSource(webServiceProvider.get()));
  }

  @Override
  public DeviceRegistry deviceRegistry() {
    return deviceRegistryProvider.get();
  }

  @Override
  public PromoCodeRepository promoCodeRepository() {
    return promoCodeRepositoryProvider.get();
  }

  @Override
  public SearchRepository searchRepository() {
    // Constructed directly rather than through AppModule, so no null check applies; each call
    // makes a new instance.
    return new SearchRepository(webServiceProvider.get());
  }

  @Override
  public Gson gson() {
    return gsonProvider.get();
  }

  @Override
  public OkHttpClient okHttpClient() {
    return okHttpClientProvider.get();
  }

  @Override
  public HttpLoggingInterceptor loggingInterceptor() {
    // This provider is not wrapped in DoubleCheck, so whether this matches the client's
    // interceptor is left to AppModule.
    return httpLoggingInterceptorProvider.get();
  }

  /**
   * Used as DaggerDataComponent.builder().appDependencies(deps).build(), which returns a
   * CoreComponent.
   */
  public static final class Builder {
    private AppModule appModule;

    private AppDependencies appDependencies;

    private Builder() {
    }

    public Builder appDependencies(AppDependencies appDependencies) {
      // A null argument throws NullPointerException here, not later at build time.
      this.appDependencies = Preconditions.checkNotNull(appDependencies);
      return this;
    }

    /**
     * The AppModule has no setter, so a new one is made here. appDependencies must be set.
     */
    public CoreComponent build() {
      // Always true, so each build call makes a new AppModule and yields an independent graph with
      // its own cached Gson, client and web service.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Throws IllegalStateException naming AppDependencies when appDependencies was never set.
      Preconditions.checkBuilderRequirement(appDependencies, AppDependencies.class);
      return new DaggerDataComponent(appModule, appDependencies);
    }
  }

  /**
   * Forwards each get() to AppDependencies, which caches the Context.
   */
  private static final class ContextProvider implements Provider<Context> {
    private final AppDependencies appDependencies;

    ContextProvider(AppDependencies appDependencies) {
      this.appDependencies = appDependencies;
    }

    @Override
    public Context get() {
      // A null Context throws NullPointerException here, at the first get, not when the component
      // is built.
      return Preconditions.checkNotNullFromComponent(appDependencies.getContext());
    }
  }

  /**
   * The app's preferences file, the one the session is stored in.
   */
  private static final class SharedPreferencesProvider implements Provider<SharedPreferences> {
    private final AppDependencies appDependencies;

    SharedPreferencesProvider(AppDependencies appDependencies) {
      this.appDependencies = appDependencies;
    }

    @Override
    public SharedPreferences get() {
      // Only the cached DataPreferences reads this provider, so through this path the preferences
      // are asked for once.
      return Preconditions.checkNotNullFromComponent(appDependencies.getSharedPreferences());
    }
  }
}
