/*
 * Supplies SharedPreferences as a Dagger provider. get() fetches the context from its provider and
 * hands it to the module, and the static helper checks the module's result for null.
 */
package app.di4;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesFactory implements Provider<SharedPreferences> {
  private final AppModule appModule;

  private final Provider<Context> contextProvider;

  public SharedPreferencesFactory(final AppModule appModule,
  	final Provider<Context> contextProvider) {
  	this.appModule = appModule;
  	this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
  	// This factory caches nothing itself; in DaggerAppComponent it sits inside DoubleCheck, which
  	// keeps the first result.
  	return provideSharedPreferences(appModule, contextProvider.get());
  }

  public static SharedPreferencesFactory create(final AppModule appModule,
  	final Provider<Context> contextProvider) {
  	return new SharedPreferencesFactory(appModule, contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(final AppModule instance,
  	final Context context) {
  	return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(context));
  }
}
