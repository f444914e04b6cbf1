/*
 * Lets the injector obtain EyeballApi lazily. The factory stores the NetworkModule and two
 * providers, and only when get runs does it resolve the OkHttpClient and Gson and give them to the
 * module through the static proxy. Its result is what EyeballRepositoryFactory feeds into the
 * location sender.
 */
package app.di2;

import app.api2.EyeballApi;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Provider for EyeballApi; each get() pulls the client and Gson from their providers and
 * builds a fresh Retrofit instance and service proxy.
 */
public final class WebServiceEyeballFactory
        implements Provider {
    private final NetworkModule module;

    /**
     * Resolved once per get call; if this provider returns a shared client, all built apis share
     * its connection pool and interceptors.
     */
    private final Provider<OkHttpClient> okHttpProvider;

    /**
     * Supplies the Gson used by the converter factory for request and response bodies.
     */
    private final Provider<Gson> gsonProvider;

    public WebServiceEyeballFactory(
            NetworkModule module,
            Provider<OkHttpClient> okHttpProvider,
            Provider<Gson> gsonProvider) {
        this.module = module;
        this.okHttpProvider = okHttpProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public EyeballApi get() {
        // Java evaluates arguments left to right, so the client is obtained before the Gson
        // instance.
        return proxyProvideWebServiceEyeball(
                module,
                okHttpProvider.get(),
                gsonProvider.get());
    }

    public static WebServiceEyeballFactory create(
            NetworkModule module,
            Provider<OkHttpClient> okHttpProvider,
            Provider<Gson> gsonProvider) {
        return new WebServiceEyeballFactory(
                module,
                okHttpProvider,
                gsonProvider);
    }

    /**
     * A null api from the module surfaces here as an exception, not as a later failure on first
     * use.
     */
    public static EyeballApi proxyProvideWebServiceEyeball(
            NetworkModule instance, OkHttpClient okHttpClient, Gson gson) {
        return Preconditions.checkNotNull(
                instance.provideWebServiceEyeball(okHttpClient, gson));
    }
}
