/*
 * Supplies the InvoiceRepository by passing an ApiService from its provider to AppModule, which
 * wraps it in an InvoiceRepositoryImpl.
 */
package app.di;

import app.api.ApiService;
import app.invoices.InvoiceRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InvoiceRepositoryFactory implements Provider<InvoiceRepository> {
  private final AppModule module;

  private final Provider<ApiService> webServiceProvider;

  public InvoiceRepositoryFactory(AppModule module, Provider<ApiService> webServiceProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public InvoiceRepository get() {
    // The ApiService is fetched on every call, and because nothing is stored here a new repository
    // is built each time.
    return provideInvoiceRepository(module, webServiceProvider.get());
  }

  public static InvoiceRepositoryFactory create(AppModule module,
      Provider<ApiService> webServiceProvider) {
    return new InvoiceRepositoryFactory(module, webServiceProvider);
  }

  public static InvoiceRepository provideInvoiceRepository(AppModule instance, ApiService webService) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideInvoiceRepository(webService));
  }
}
