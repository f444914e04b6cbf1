/*
 * Supplies the RouteRepository: AppModule wraps an ApiService from the provider in a
 * RouteRepositoryImpl.
 */
package app.di;

import app.api.ApiService;
import app.route2.RouteRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RouteRepositoryFactory implements Provider<RouteRepository> {
  private final AppModule module;

  private final Provider<ApiService> webServiceProvider;

  public RouteRepositoryFactory(AppModule module, Provider<ApiService> webServiceProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public RouteRepository get() {
    // A new ApiService lookup and a new repository come with each call, because nothing is stored
    // between calls.
    return provideRouteRepository(module, webServiceProvider.get());
  }

  public static RouteRepositoryFactory create(AppModule module,
      Provider<ApiService> webServiceProvider) {
    return new RouteRepositoryFactory(module, webServiceProvider);
  }

  public static RouteRepository provideRouteRepository(AppModule instance, ApiService webService) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRouteRepository(webService));
  }
}
