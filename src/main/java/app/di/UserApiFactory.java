/*
 * Supplies the UserApi, which AppModule implements as a WebServiceUserApi around an ApiService
 * from the provider.
 */
package app.di;

import app.account.repository.UserApi;
import app.api.ApiService;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserApiFactory implements Provider<UserApi> {
  private final AppModule module;

  private final Provider<ApiService> webServiceProvider;

  public UserApiFactory(AppModule module, Provider<ApiService> webServiceProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public UserApi get() {
    // The ApiService is looked up on each call, and each call builds a new UserApi.
    return provideUserApi(module, webServiceProvider.get());
  }

  public static UserApiFactory create(AppModule module,
      Provider<ApiService> webServiceProvider) {
    return new UserApiFactory(module, webServiceProvider);
  }

  public static UserApi provideUserApi(AppModule instance, ApiService webService) {
    // A null module result raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUserApi(webService));
  }
}
