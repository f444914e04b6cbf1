/*
 * Supplies the SessionRepository by feeding a DataPreferences from its provider into
 * AppModule.provideDataSettings.
 */
package app.di;

import app.data.local.DataPreferences;
import app.data.local.SessionRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataSettingsFactory implements Provider<SessionRepository> {
  private final AppModule module;

  private final Provider<DataPreferences> dataPreferencesProvider;

  public DataSettingsFactory(AppModule module,
      Provider<DataPreferences> dataPreferencesProvider) {
    this.module = module;
    this.dataPreferencesProvider = dataPreferencesProvider;
  }

  @Override
  public SessionRepository get() {
    // Each call asks the DataPreferences provider again; whether that gives back a shared or a new
    // instance depends on the provider passed in.
    return provideDataSettings(module, dataPreferencesProvider.get());
  }

  public static DataSettingsFactory create(AppModule module,
      Provider<DataPreferences> dataPreferencesProvider) {
    return new DataSettingsFactory(module, dataPreferencesProvider);
  }

  public static SessionRepository provideDataSettings(AppModule instance, DataPreferences dataPreferences) {
    // A null result from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDataSettings(dataPreferences));
  }
}
