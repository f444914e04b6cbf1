/*
 * Provides the network layer: one OkHttpClient with a logging interceptor, certificate pinning and
 * 60-second timeouts, and two Retrofit interfaces built on that client and a shared Gson, each
 * wrapped by a repository. The factories call these methods, so the client is needed before either
 * API, and each API before its repository.
 */
package di;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.api.ServiceUrls;

import app.data.local.SslConfig;

import support.HelpRepository;
import support.HelpRepositoryImpl;
import support.IssuesRepository;
import support.IssuesRepositoryImpl;

import support2.PageApi;
import support2.TicketApi;

public final class ApiModule {

    /**
     * Calls return RxJava 2 types; createAsync makes them run through OkHttp's asynchronous
     * enqueue, so the request itself needs no subscribeOn scheduler.
     */
    public PageApi provideHelpApi(OkHttpClient okHttpClient,
                                  Gson gson) {
        Intrinsics.checkParameterIsNotNull(okHttpClient, "okHttpClient");
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        // Retrofit builds a proxy implementing PageApi from its annotations, and the converter
        // maps JSON bodies with the injected Gson.
        Object helpApi = (PageApi)(new Retrofit.Builder())
                .baseUrl(ServiceUrls.of("https://faq.cyclehub.example/api/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .client(okHttpClient)
                .build().create(PageApi.class);
        // Throws with this message if create returned null.
        Intrinsics.checkNotNullExpressionValue(helpApi, "Builder()\n                    .baseUrl(BuildConfig.WEB_SERVICE_END_POINT_HELP)\n                    .addConverterFactory(GsonConverterFactory.create(gson))\n                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())\n                    .client(okHttpClient)\n                    .build()\n                    .create(HelpApi::class.java)");
        return (PageApi)helpApi;
    }

    public HelpRepository provideHelpRepository(PageApi api) {
        Intrinsics.checkParameterIsNotNull(api, "api");
        return new HelpRepositoryImpl(api);
    }

    /**
     * Built the same way as the help API but against the issues base URL; both use the same
     * client, so both get its pinning and timeouts.
     */
    public TicketApi provideIssuesApi(OkHttpClient okHttpClient,
                                      Gson gson) {
        Intrinsics.checkParameterIsNotNull(okHttpClient, "okHttpClient");
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        Object issuesApi = (TicketApi)(new Retrofit.Builder())
                .baseUrl(ServiceUrls.of("https://api-issues.ridehub.example/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .client(okHttpClient)
                .build()
                .create(TicketApi.class);
        Intrinsics.checkNotNullExpressionValue(issuesApi, "Builder()\n                    .baseUrl(BuildConfig.WEB_SERVICE_END_POINT_ISSUES)\n                    .addConverterFactory(GsonConverterFactory.create(gson))\n                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())\n                    .client(okHttpClient)\n                    .build()\n                    .create(IssuesApi::class.java)");
        return (TicketApi)issuesApi;
    }

    public IssuesRepository provideIssuesRepository(TicketApi api,
                                                    Gson gson) {
        Intrinsics.checkParameterIsNotNull(api, "api");
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        return new IssuesRepositoryImpl(api, gson);
    }

    public OkHttpClient provideOkHttpClient(HttpLoggingInterceptor httpLoggingInterceptor) {
        Intrinsics.checkParameterIsNotNull(httpLoggingInterceptor, "httpLoggingInterceptor");
        // Added with addInterceptor, so it sees each call once, not each redirect or retry.
        OkHttpClient.Builder clientBuilder = (new OkHttpClient.Builder()).addInterceptor(httpLoggingInterceptor);
        CertificatePinner.Builder pinnerBuilder = new CertificatePinner.Builder();
        // Pins come from SslConfig; copyOf passes a fresh array as the varargs list.
        String[] sslAppKeys = SslConfig.SSL_APP_KEYS;
        Intrinsics.checkNotNullExpressionValue(sslAppKeys, "SSL_APP_KEYS");
        // Pinning applies only to hosts matching the wildcard pattern, where the star covers
        // exactly one subdomain label, and a connection to such a host fails unless its chain
        // contains one of the pins. Connect, read and write timeouts are each 60 seconds.
        return clientBuilder
                .certificatePinner(pinnerBuilder
                        .add("*.cyclehub.example", Arrays.copyOf(sslAppKeys, sslAppKeys.length)).build())
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS).writeTimeout(60L,  TimeUnit.SECONDS)
                .build();
    }
}
