/*
 * Supplies the body-level HttpLoggingInterceptor from AppModule. It has no dependencies, so get()
 * only calls the module.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLoggingInterceptorFactory implements Provider<HttpLoggingInterceptor> {
  private final AppModule module;

  public HttpLoggingInterceptorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLoggingInterceptor(module);
  }

  public static HttpLoggingInterceptorFactory create(AppModule module) {
    return new HttpLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor(AppModule instance) {
    // Every call yields a new interceptor; a null from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpLoggingInterceptor());
  }
}
