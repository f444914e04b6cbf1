/*
 * Supplies the SubscriptionApi, which AppModule implements with an AllNetworksRepository built
 * around an ApiService from the provider.
 */
package app.di;

import app.api.ApiService;
import app.network6.SubscriptionApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SubscriptionApiFactory implements Provider<SubscriptionApi> {
  private final AppModule module;

  private final Provider<ApiService> webServiceProvider;

  public SubscriptionApiFactory(AppModule module, Provider<ApiService> webServiceProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public SubscriptionApi get() {
    // Each get() fetches the ApiService again and returns a separate AllNetworksRepository.
    return provideSubscriptionApi(module, webServiceProvider.get());
  }

  public static SubscriptionApiFactory create(AppModule module,
      Provider<ApiService> webServiceProvider) {
    return new SubscriptionApiFactory(module, webServiceProvider);
  }

  public static SubscriptionApi provideSubscriptionApi(AppModule instance, ApiService webService) {
    // A NullPointerException is thrown in place of any null module result.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionApi(webService));
  }
}
