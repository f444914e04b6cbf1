/*
 * Supplies the Retrofit ApiService by fetching the OkHttp client and Gson from their providers and
 * handing them to AppModule.
 */
package app.di;

import app.api.ApiService;
import com.google.gson.Gson;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class WebServiceFactory implements Provider<ApiService> {
  private final AppModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public WebServiceFactory(AppModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ApiService get() {
    // Both providers are asked on every call, and Retrofit builds a new ApiService implementation
    // each time, so repeated calls return distinct objects.
    return provideWebService(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static WebServiceFactory create(AppModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new WebServiceFactory(module, okHttpClientProvider, gsonProvider);
  }

  public static ApiService provideWebService(AppModule instance, OkHttpClient okHttpClient,
      Gson gson) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideWebService(okHttpClient, gson));
  }
}
