/*
 * Supplies a PreferencesStore as a Dagger provider by pulling shared preferences from another
 * provider and passing them to the module. The static helper makes the actual module call and
 * turns a null result into an exception, so get() never returns null.
 */
package app.di4;

import android.content.SharedPreferences;

import app.sorting.PreferencesStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferenceStorageFactory implements Provider<PreferencesStore> {
  private final AppModule appModule;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PreferenceStorageFactory(final AppModule appModule,
  	final Provider<SharedPreferences> sharedPreferencesProvider) {
  	this.appModule = appModule;
  	this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PreferencesStore get() {
  	// Each call asks the shared preferences provider again; any caching comes from how that
  	// provider is wrapped.
  	return providePreferenceStorage(appModule, sharedPreferencesProvider.get());
  }

  public static PreferenceStorageFactory create(final AppModule appModule,
  	final Provider<SharedPreferences> sharedPreferencesProvider) {
  	return new PreferenceStorageFactory(appModule, sharedPreferencesProvider);
  }

  public static PreferencesStore providePreferenceStorage(final AppModule instance,
  	final SharedPreferences sharedPreferences) {
  	return Preconditions.checkNotNullFromProvides(instance.providePreferenceStorage(sharedPreferences));
  }
}
