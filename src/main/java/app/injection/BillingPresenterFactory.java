/*
 * Dependency-injection factory that builds a NetworkServiceManager through ProvidersModule. On
 * each get() call it pulls a DataPreferences and a SubscriptionApi from their providers and passes
 * them to the module. It also rejects a null result from the module.
 */
package app.injection;

import app.data.local.DataPreferences;
import app.network5.NetworkServiceManager;
import app.network6.SubscriptionApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BillingPresenterFactory implements Provider<NetworkServiceManager> {
	private final ProvidersModule module;

	private final Provider<DataPreferences> dataPreferencesProvider;

	private final Provider<SubscriptionApi> networkRepositoryProvider;

	public BillingPresenterFactory(ProvidersModule module, Provider<DataPreferences> dataPreferencesProvider, Provider<SubscriptionApi> networkRepositoryProvider) {

		this.module = module;
		this.dataPreferencesProvider = dataPreferencesProvider;
		this.networkRepositoryProvider = networkRepositoryProvider;
	}

	/**
	 * Static creation path; it only wraps the given module and providers without resolving them.
	 */
	public static BillingPresenterFactory create(ProvidersModule module, Provider<DataPreferences> dataPreferencesProvider, Provider<SubscriptionApi> networkRepositoryProvider) {

		return new BillingPresenterFactory(module, dataPreferencesProvider, networkRepositoryProvider);
	}

	public static NetworkServiceManager provideBillingPresenter(ProvidersModule module, DataPreferences dataPreferences, SubscriptionApi networkRepository) {
		// checkNotNullFromProvides throws if the module method returns null, so callers never
		// receive null.
		return Preconditions.checkNotNullFromProvides(module.provideBillingPresenter(dataPreferences, networkRepository));
	}

	@Override
	public NetworkServiceManager get() {
		// Dependencies are resolved from the providers at every call, not cached at construction.
		return provideBillingPresenter(module, dataPreferencesProvider.get(), networkRepositoryProvider.get());
	}
}
