/*
 * Wires the module into three providers chained from context to shared preferences to preference
 * store, and serves each dependency from its provider. Every provider is wrapped in DoubleCheck,
 * so each object is built once on first request and reused afterwards. The component can only be
 * created through its builder, which requires a module.
 */
package app.di4;

import android.content.Context;
import android.content.SharedPreferences;

import app.sorting.PreferencesStore;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppDependencies {
  private Provider<Context> contextProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<PreferencesStore> preferenceStorageProvider;

  private DaggerAppComponent(AppModule appModuleParam) {
  	initialize(appModuleParam);
  }

  public static Builder builder() {
  	return new Builder();
  }

  private void initialize(final AppModule appModuleParam) {
  	this.contextProvider = DoubleCheck.provider(ContextFactory.create(appModuleParam));
  	// This provider is built after contextProvider because it takes that provider, and the store
  	// provider below takes this one, so the order of these assignments matters.
  	this.sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesFactory.create(appModuleParam, contextProvider));
  	this.preferenceStorageProvider = DoubleCheck.provider(PreferenceStorageFactory.create(appModuleParam, sharedPreferencesProvider));
  }

  @Override
  public Context getContext() {
  	return this.contextProvider.get();
  }

  @Override
  public SharedPreferences getSharedPreferences() {
  	return this.sharedPreferencesProvider.get();
  }

  @Override
  public PreferencesStore getPreferenceStorage() {
  	return this.preferenceStorageProvider.get();
  }

  public static final class Builder {
  	private AppModule appModule;

  	private Builder() {
  	}

  	public Builder setAppModule(AppModule appModule) {
  		this.appModule = Preconditions.checkNotNull(appModule);
  		return this;
  	}

  	public AppDependencies build() {
  		// Throws if setAppModule was never called; setAppModule itself rejects null.
  		Preconditions.checkBuilderRequirement(appModule, AppModule.class);
  		return new DaggerAppComponent(appModule);
  	}
  }
}
