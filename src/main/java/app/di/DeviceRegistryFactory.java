/*
 * Supplies the DeviceRegistry by taking an ApiService from its provider and handing it to
 * AppModule, which wraps it in a RemoteDeviceRegistry.
 */
package app.di;

import app.api.ApiService;
import app.push.DeviceRegistry;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceRegistryFactory implements Provider<DeviceRegistry> {
  private final AppModule module;

  private final Provider<ApiService> webServiceProvider;

  public DeviceRegistryFactory(AppModule module, Provider<ApiService> webServiceProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public DeviceRegistry get() {
    // Nothing is stored, so every get() fetches an ApiService and builds a new registry.
    return provideDeviceRegistry(module, webServiceProvider.get());
  }

  public static DeviceRegistryFactory create(AppModule module,
      Provider<ApiService> webServiceProvider) {
    return new DeviceRegistryFactory(module, webServiceProvider);
  }

  public static DeviceRegistry provideDeviceRegistry(AppModule instance, ApiService webService) {
    // Throws a NullPointerException rather than returning null.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceRegistry(webService));
  }
}
