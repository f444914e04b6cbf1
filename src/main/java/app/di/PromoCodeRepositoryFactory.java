/*
 * Supplies the PromoCodeRepository: an ApiService from the provider goes to AppModule, which wraps
 * it in a WebPromoCodeRepository.
 */
package app.di;

import app.api.ApiService;
import app.promocode.PromoCodeRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PromoCodeRepositoryFactory implements Provider<PromoCodeRepository> {
  private final AppModule module;

  private final Provider<ApiService> webServiceProvider;

  public PromoCodeRepositoryFactory(AppModule module, Provider<ApiService> webServiceProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public PromoCodeRepository get() {
    // A fresh ApiService lookup and a fresh repository come with every call, since the factory
    // keeps only the module and the provider.
    return providePromoCodeRepository(module, webServiceProvider.get());
  }

  public static PromoCodeRepositoryFactory create(AppModule module,
      Provider<ApiService> webServiceProvider) {
    return new PromoCodeRepositoryFactory(module, webServiceProvider);
  }

  public static PromoCodeRepository providePromoCodeRepository(AppModule instance, ApiService webService) {
    // Rejects a null module result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePromoCodeRepository(webService));
  }
}
