package di;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import xi.a_2;

import di2.b_2;

public final class OkHttpClientFactory implements a_2<OkHttpClient> {
    private final ApiModule module;
    private final a_2<HttpLoggingInterceptor> loggingInterceptorProvider;

    public OkHttpClientFactory(ApiModule module, a_2<HttpLoggingInterceptor> loggingInterceptorProvider) {
        this.module = module;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
    }

    @Override
    public OkHttpClient get() {
        return provideOkHttpClient(this.module, this.loggingInterceptorProvider.get());
    }

    public static OkHttpClientFactory create(ApiModule module, a_2<HttpLoggingInterceptor> loggingInterceptorProvider) {
        return new OkHttpClientFactory(module, loggingInterceptorProvider);
    }

    public static OkHttpClient provideOkHttpClient(ApiModule instance, HttpLoggingInterceptor httpLoggingInterceptor) {
        return (OkHttpClient) b_2.d(instance.provideOkHttpClient(httpLoggingInterceptor));
    }
}
