/*
 * Supplies the RentalRepository by giving AppModule an ApiService from the provider, which the
 * module wraps in a RentalRepositoryImpl.
 */
package app.di;

import app.api.ApiService;
import app.rental2.RentalRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RentalRepositoryFactory implements Provider<RentalRepository> {
  private final AppModule module;

  private final Provider<ApiService> webServiceProvider;

  public RentalRepositoryFactory(AppModule module, Provider<ApiService> webServiceProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public RentalRepository get() {
    // Every get() looks up the ApiService again and returns a new repository, because this class
    // stores no result.
    return provideRentalRepository(module, webServiceProvider.get());
  }

  public static RentalRepositoryFactory create(AppModule module,
      Provider<ApiService> webServiceProvider) {
    return new RentalRepositoryFactory(module, webServiceProvider);
  }

  public static RentalRepository provideRentalRepository(AppModule instance, ApiService webService) {
    // A NullPointerException replaces any null returned by the module.
    return Preconditions.checkNotNullFromProvides(instance.provideRentalRepository(webService));
  }
}
