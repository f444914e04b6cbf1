/*
 * Supplies the OkHttp client by fetching the logging and header interceptors from their providers
 * and passing them to AppModule. There the header interceptor is installed first, certificate
 * pinning is set and 60-second timeouts apply.
 */
package app.di;

import app.http.HttpHeadersInterceptor;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientFactory implements Provider<OkHttpClient> {
  private final AppModule module;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<HttpHeadersInterceptor> httpHeadersInterceptorProvider;

  public OkHttpClientFactory(AppModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<HttpHeadersInterceptor> httpHeadersInterceptorProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.httpHeadersInterceptorProvider = httpHeadersInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each get() asks both providers again and builds a separate OkHttpClient with its own
    // connection pool, so clients from repeated calls do not share connections.
    return provideOkHttpClient(module, httpLoggingInterceptorProvider.get(), httpHeadersInterceptorProvider.get());
  }

  public static OkHttpClientFactory create(AppModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<HttpHeadersInterceptor> httpHeadersInterceptorProvider) {
    return new OkHttpClientFactory(module, httpLoggingInterceptorProvider, httpHeadersInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(AppModule instance,
      HttpLoggingInterceptor httpLoggingInterceptor,
      HttpHeadersInterceptor httpHeadersInterceptor) {
    // The argument order here, logging then headers, follows the module signature and not the
    // order in which the interceptors are added.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(httpLoggingInterceptor, httpHeadersInterceptor));
  }
}
