/*
 * Supplies the WebDataRepository: AppModule builds a WebDataRepositoryImpl from an ApiService
 * taken from the provider.
 */
package app.di;

import app.api.ApiService;
import app.webdata.WebDataRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WebDataRepositoryFactory implements Provider<WebDataRepository> {
  private final AppModule module;

  private final Provider<ApiService> webServiceProvider;

  public WebDataRepositoryFactory(AppModule module, Provider<ApiService> webServiceProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public WebDataRepository get() {
    // Each call repeats the ApiService lookup and returns a new repository, since the factory
    // holds no result.
    return provideWebDataRepository(module, webServiceProvider.get());
  }

  public static WebDataRepositoryFactory create(AppModule module,
      Provider<ApiService> webServiceProvider) {
    return new WebDataRepositoryFactory(module, webServiceProvider);
  }

  public static WebDataRepository provideWebDataRepository(AppModule instance, ApiService webService) {
    // A null from the module ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideWebDataRepository(webService));
  }
}
