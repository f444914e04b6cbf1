/*
 * Module whose methods check their arguments for null and then construct a new
 * NetworkServiceManager or RentalPollingManager from them. Each call returns a fresh instance, and
 * the two factories in this package call these methods.
 */
package app.injection;

import app.data.local.DataPreferences;
import app.network5.NetworkServiceManager;
import app.network5.RentalPollingManager;
import app.network6.SubscriptionApi;
import kotlin.jvm.internal.Intrinsics;
import app.rental2.RentalRepository;

public final class ProvidersModule {
	public NetworkServiceManager provideBillingPresenter(DataPreferences dataPreferences, SubscriptionApi networkRepository) {
		// Both checks throw on a null argument before any object is built.
		Intrinsics.checkNotNullParameter(dataPreferences, "dataPreferences");
		Intrinsics.checkNotNullParameter(networkRepository, "networkRepository");
		return new NetworkServiceManager(dataPreferences, networkRepository);
	}

	public RentalPollingManager provideRentalPresenter(RentalRepository rentalRepository) {
		Intrinsics.checkNotNullParameter(rentalRepository, "rentalRepository");
		return new RentalPollingManager(rentalRepository);
	}
}
