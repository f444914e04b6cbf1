/*
 * Supplies the TermsService, which AppModule backs with a DefaultTermsService wrapping an
 * ApiService from the provider.
 */
package app.di;

import app.api.ApiService;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import terms.TermsService;

public final class TermsServiceFactory implements Provider<TermsService> {
  private final AppModule module;

  private final Provider<ApiService> webServiceProvider;

  public TermsServiceFactory(AppModule module, Provider<ApiService> webServiceProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public TermsService get() {
    // Every call asks the provider again and returns a new DefaultTermsService.
    return provideTermsService(module, webServiceProvider.get());
  }

  public static TermsServiceFactory create(AppModule module,
      Provider<ApiService> webServiceProvider) {
    return new TermsServiceFactory(module, webServiceProvider);
  }

  public static TermsService provideTermsService(AppModule instance, ApiService webService) {
    // Converts a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTermsService(webService));
  }
}
