/*
 * Builds the app's networking stack and the backend objects that sit on top of it.
 * DataPreferences, made from SharedPreferences, Gson and a Context, feeds both the header
 * interceptor and the session repository. The header and logging interceptors feed the OkHttp
 * client, and that client plus the same Gson feed the Retrofit ApiService. Fifteen methods need
 * nothing but that ApiService. The module keeps no fields, so each method builds a fresh object on
 * every call, except provideDataClient, which returns one shared instance.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import app.account.repository.UserApi;
import app.account.repository.WebServiceUserApi;
import app.api.ApiService;
import app.api.ServiceUrls;
import app.data.local.CountryRepository;
import app.data.local.DataPreferences;
import app.data.local.GeoJsonDeserializer;
import app.data.local.KeyDecoder;
import app.data.local.SessionRepository;
import app.data.local.SslConfig;
import app.data.rfid.RfidRepository;
import app.data.rfid.WebServiceRfidRepository;
import app.http.HttpHeadersInterceptor;
import app.invoices.InvoiceRepository;
import app.invoices.InvoiceRepositoryImpl;
import app.network7.NetworkRepository;
import app.network7.NetworkRepositoryImpl;
import app.promocode.PromoCodeRepository;
import app.promocode.WebPromoCodeRepository;
import app.push.DeviceRegistry;
import app.push.RemoteDeviceRegistry;
import app.remotedata.RemoteDataRepository;
import app.remotedata.RemoteDataRepositoryImpl;
import app.rental2.RentalRepository;
import app.rental2.RentalRepositoryImpl;
import app.rental.repository.RemoteRentalDataSource;
import app.rental.repository.RentalDataSource;
import app.report.ReportApi;
import app.report.ReportRepository;
import app.repository.AppRepository;
import app.repository.RemoteRepository;
import app.route2.RouteRepository;
import app.route2.RouteRepositoryImpl;
import app.network6.AllNetworksRepository;
import app.network6.SubscriptionApi;
import app.user.UserRepository;
import app.user.UserRepositoryImpl;
import app.vehicle.VehicleRepository;
import app.vehicle.WebServiceVehicleRepository;
import app.webdata.WebDataRepository;
import app.webdata.WebDataRepositoryImpl;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cocoahero.android.geojson.GeoJSONObject;
import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import terms.DefaultTermsService;
import terms.TermsService;
import java.util.concurrent.TimeUnit;

public final class AppModule {

    public final VehicleRepository provideVehicleRepository(ApiService webService) {
        return new WebServiceVehicleRepository(webService);
    }

    public final CountryRepository provideLocalStore(Context context, Gson gson) {
        return new CountryRepository(context, gson);
    }

    /**
     * Hands back KeyDecoder.INSTANCE instead of constructing one, so every caller, including
     * provideAppRepository and provideUserRepository when fed from here, gets the same decoder.
     */
    public final KeyDecoder provideDataClient() {
        return KeyDecoder.INSTANCE;
    }

    /**
     * Its result is the only argument of both provideHttpHeadersInterceptor and
     * provideDataSettings, so changing how it is built affects both the request pipeline and the
     * session repository.
     */
    public final DataPreferences provideDataPreferences(SharedPreferences sharedPreferences, Gson gson, Context context) {
        return new DataPreferences(sharedPreferences, gson, context);
    }

    public final DeviceRegistry provideDeviceRegistry(ApiService webService) {
        return new RemoteDeviceRegistry(webService);
    }

    /**
     * IDENTITY naming maps JSON keys to field names unchanged, so a field userId matches only the
     * key userId and not user_id. registerTypeAdapter binds GeoJsonDeserializer to the exact
     * GeoJSONObject type, so fields declared as a subclass do not go through it. The same Gson
     * backs the Retrofit converter, so these rules apply to every request and response body.
     */
    public final Gson provideGson() {
        return new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY).registerTypeAdapter(
                GeoJSONObject.class, new GeoJsonDeserializer()
            )
            .create();
    }

    public final HttpHeadersInterceptor provideHttpHeadersInterceptor(DataPreferences dataPreferences) {
        return new HttpHeadersInterceptor(dataPreferences);
    }

    public final InvoiceRepository provideInvoiceRepository(ApiService webService) {
        return new InvoiceRepositoryImpl(webService);
    }

    public final TermsService provideTermsService(ApiService webService) {
        return new DefaultTermsService(webService);
    }

    /**
     * Level.BODY logs request and response lines, headers and full bodies, and HttpLogger passes
     * each line on to the app Logger.
     */
    public final HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        return new HttpLoggingInterceptor(new HttpLogger()).setLevel(HttpLoggingInterceptor.Level.BODY);
    }

    public final SubscriptionApi provideSubscriptionApi(ApiService webService) {
        return new AllNetworksRepository(webService);
    }

    public final OkHttpClient provideOkHttpClient(HttpLoggingInterceptor httpLoggingInterceptor,
                                                  HttpHeadersInterceptor httpHeadersInterceptor) {
        // Interceptors run in the order they are added, so the headers interceptor handles each
        // request first and the logging interceptor logs it as it leaves the headers interceptor.
        // For hosts matching the wildcard pattern, a connection succeeds only if the server's
        // certificate chain holds one of the pins in SslConfig.SSL_APP_KEYS, while other hosts are
        // not pinned. Connect, write and read each have their own 60-second limit, so a response
        // that stalls for more than 60 seconds between reads fails the call with a timeout.
        return new OkHttpClient.Builder()
            .addInterceptor(httpHeadersInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .certificatePinner(
                new CertificatePinner.Builder()
                    .add("*.service.example", SslConfig.SSL_APP_KEYS)
                    .build()
            )
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();
    }

    public final SessionRepository provideDataSettings(DataPreferences dataPreferences) {
        return new SessionRepository(dataPreferences);
    }

    public final UserApi provideUserApi(ApiService webService) {
        return new WebServiceUserApi(webService);
    }

    public final PromoCodeRepository providePromoCodeRepository(ApiService webService) {
        return new WebPromoCodeRepository(webService);
    }

    public final WebDataRepository provideWebDataRepository(ApiService webService) {
        return new WebDataRepositoryImpl(webService);
    }

    public final ReportApi provideReportApi(ApiService webService) {
        return new ReportRepository(webService);
    }

    public final ApiService provideWebService(OkHttpClient okHttpClient, Gson gson) {
        // Retrofit turns the ApiService interface into an implementation that sends calls through
        // the client above and converts bodies with the shared Gson. createAsync makes the RxJava
        // 2 adapter enqueue each call on OkHttp's own threads instead of running it on the
        // subscribing thread.
        return new Retrofit.Builder()
            .baseUrl(ServiceUrls.of("https://app.service.example/"))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
            .client(okHttpClient)
            .build()
            .create(ApiService.class);
    }

    public final RfidRepository provideRfidRepository(ApiService webService) {
        return new WebServiceRfidRepository(webService);
    }

    public final RentalRepository provideRentalRepository(ApiService webService) {
        return new RentalRepositoryImpl(webService);
    }

    public final RouteRepository provideRouteRepository(ApiService webService) {
        return new RouteRepositoryImpl(webService);
    }

    public final RemoteDataRepository provideRemoteDataRepository(ApiService webService) {
        return new RemoteDataRepositoryImpl(webService);
    }

    /**
     * This method and provideUserRepository are the only ones that take the KeyDecoder besides the
     * ApiService, and provideUserRepository also takes DataPreferences.
     */
    public final AppRepository provideAppRepository(
        ApiService webService, KeyDecoder dataClient) {
        return new RemoteRepository(webService, dataClient);
    }

    public final RentalDataSource provideRentalDataSource(ApiService webService) {
        return new RemoteRentalDataSource(webService);
    }

    public final UserRepository provideUserRepository(
        ApiService webService,
        DataPreferences dataPreferences,
        KeyDecoder dataClient
    ) {
        return new UserRepositoryImpl(webService, dataPreferences, dataClient);
    }

    public final NetworkRepository provideNetworkRepository(ApiService webService) {
        return new NetworkRepositoryImpl(webService);
    }
}
