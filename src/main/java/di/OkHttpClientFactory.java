/*
 * Dagger provider for OkHttpClient: each get() fetches the logging interceptor and passes it to
 * ApiModule.provideOkHttpClient, which adds pinning and timeouts.
 */
package di;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class OkHttpClientFactory implements Provider<OkHttpClient> {
    private final ApiModule module;
    private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

    public OkHttpClientFactory(ApiModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
        this.module = module;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
    }

    @Override
    public OkHttpClient get() {
        // Nothing is held here, so every get() builds a new client with its own connection pool.
        return provideOkHttpClient(this.module, this.loggingInterceptorProvider.get());
    }

    public static OkHttpClientFactory create(ApiModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
        return new OkHttpClientFactory(module, loggingInterceptorProvider);
    }

    public static OkHttpClient provideOkHttpClient(ApiModule instance, HttpLoggingInterceptor httpLoggingInterceptor) {
        // A null client from the module throws NullPointerException.
        return (OkHttpClient) Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(httpLoggingInterceptor));
    }
}
