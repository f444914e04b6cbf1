/*
 * Supplies the ReportApi, which AppModule fills with a ReportRepository built around an ApiService
 * from the provider.
 */
package app.di;

import app.api.ApiService;
import app.report.ReportApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReportApiFactory implements Provider<ReportApi> {
  private final AppModule module;

  private final Provider<ApiService> webServiceProvider;

  public ReportApiFactory(AppModule module, Provider<ApiService> webServiceProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public ReportApi get() {
    // Each call fetches the ApiService anew and returns a separate ReportRepository.
    return provideReportApi(module, webServiceProvider.get());
  }

  public static ReportApiFactory create(AppModule module,
      Provider<ApiService> webServiceProvider) {
    return new ReportApiFactory(module, webServiceProvider);
  }

  public static ReportApi provideReportApi(AppModule instance, ApiService webService) {
    // Null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideReportApi(webService));
  }
}
