/*
 * Supplies the CountryRepository, which AppModule builds from a Context and a Gson fetched here
 * from their providers.
 */
package app.di;

import android.content.Context;
import app.data.local.CountryRepository;
import com.google.gson.Gson;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocalStoreFactory implements Provider<CountryRepository> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public LocalStoreFactory(AppModule module, Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CountryRepository get() {
    // Context is requested before Gson, matching the module's parameter order, and a new
    // repository is built on every call.
    return provideLocalStore(module, contextProvider.get(), gsonProvider.get());
  }

  public static LocalStoreFactory create(AppModule module, Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new LocalStoreFactory(module, contextProvider, gsonProvider);
  }

  public static CountryRepository provideLocalStore(AppModule instance, Context context, Gson gson) {
    // A null from the module surfaces as a NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalStore(context, gson));
  }
}
