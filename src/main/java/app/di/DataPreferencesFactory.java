/*
 * Supplies DataPreferences by pulling a SharedPreferences, a Gson and a Context from their
 * providers and passing them to AppModule. Nothing is cached here, so each get() builds a new
 * DataPreferences and asks every provider again.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import app.data.local.DataPreferences;
import com.google.gson.Gson;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataPreferencesFactory implements Provider<DataPreferences> {
  private final AppModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  public DataPreferencesFactory(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataPreferences get() {
    // The three providers are asked left to right, and an exception from any of them propagates
    // before AppModule is reached.
    return provideDataPreferences(module, sharedPreferencesProvider.get(), gsonProvider.get(), contextProvider.get());
  }

  public static DataPreferencesFactory create(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider, Provider<Context> contextProvider) {
    return new DataPreferencesFactory(module, sharedPreferencesProvider, gsonProvider, contextProvider);
  }

  public static DataPreferences provideDataPreferences(AppModule instance,
      SharedPreferences sharedPreferences, Gson gson, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // caller of get() never receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideDataPreferences(sharedPreferences, gson, context));
  }
}
