/*
 * Supplies the RfidRepository by passing an ApiService from the provider to AppModule, which
 * builds a WebServiceRfidRepository around it.
 */
package app.di;

import app.api.ApiService;
import app.data.rfid.RfidRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RfidRepositoryFactory implements Provider<RfidRepository> {
  private final AppModule module;

  private final Provider<ApiService> webServiceProvider;

  public RfidRepositoryFactory(AppModule module, Provider<ApiService> webServiceProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public RfidRepository get() {
    // Each get() pulls the ApiService again and builds a new repository, since the factory stores
    // no result.
    return provideRfidRepository(module, webServiceProvider.get());
  }

  public static RfidRepositoryFactory create(AppModule module,
      Provider<ApiService> webServiceProvider) {
    return new RfidRepositoryFactory(module, webServiceProvider);
  }

  public static RfidRepository provideRfidRepository(AppModule instance, ApiService webService) {
    // Throws a NullPointerException if the module gives back null.
    return Preconditions.checkNotNullFromProvides(instance.provideRfidRepository(webService));
  }
}
