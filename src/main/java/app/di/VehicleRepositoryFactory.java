/*
 * Supplies the VehicleRepository by passing an ApiService from the provider to AppModule, which
 * wraps it in a WebServiceVehicleRepository.
 */
package app.di;

import app.api.ApiService;
import app.vehicle.VehicleRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VehicleRepositoryFactory implements Provider<VehicleRepository> {
  private final AppModule module;

  private final Provider<ApiService> webServiceProvider;

  public VehicleRepositoryFactory(AppModule module, Provider<ApiService> webServiceProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public VehicleRepository get() {
    // No instance is kept, so each get() fetches the ApiService and builds another repository.
    return provideVehicleRepository(module, webServiceProvider.get());
  }

  public static VehicleRepositoryFactory create(AppModule module,
      Provider<ApiService> webServiceProvider) {
    return new VehicleRepositoryFactory(module, webServiceProvider);
  }

  public static VehicleRepository provideVehicleRepository(AppModule instance, ApiService webService) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideVehicleRepository(webService));
  }
}
