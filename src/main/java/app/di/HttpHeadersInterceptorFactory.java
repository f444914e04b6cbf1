/*
 * Supplies the HttpHeadersInterceptor that the OkHttp client adds first, built by AppModule from a
 * DataPreferences taken from its provider.
 */
package app.di;

import app.data.local.DataPreferences;
import app.http.HttpHeadersInterceptor;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HttpHeadersInterceptorFactory implements Provider<HttpHeadersInterceptor> {
  private final AppModule module;

  private final Provider<DataPreferences> dataPreferencesProvider;

  public HttpHeadersInterceptorFactory(AppModule module,
      Provider<DataPreferences> dataPreferencesProvider) {
    this.module = module;
    this.dataPreferencesProvider = dataPreferencesProvider;
  }

  @Override
  public HttpHeadersInterceptor get() {
    // The DataPreferences is pulled at call time, so each get() builds a new interceptor bound to
    // whatever instance the provider returns then.
    return provideHttpHeadersInterceptor(module, dataPreferencesProvider.get());
  }

  public static HttpHeadersInterceptorFactory create(AppModule module,
      Provider<DataPreferences> dataPreferencesProvider) {
    return new HttpHeadersInterceptorFactory(module, dataPreferencesProvider);
  }

  public static HttpHeadersInterceptor provideHttpHeadersInterceptor(AppModule instance,
      DataPreferences dataPreferences) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpHeadersInterceptor(dataPreferences));
  }
}
