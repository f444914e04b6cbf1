/*
 * Dependency-injection factory that produces a RentalPollingManager by resolving a
 * RentalRepository from its provider and handing it to ProvidersModule. Each get() call yields a
 * new manager, and a null result from the module is rejected.
 */
package app.injection;

import app.network5.RentalPollingManager;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.rental2.RentalRepository;

public final class RentalPresenterFactory implements Provider<RentalPollingManager> {
	private final ProvidersModule module;

	private final Provider<RentalRepository> rentalRepositoryProvider;

	public RentalPresenterFactory(ProvidersModule module, Provider<RentalRepository> rentalRepositoryProvider) {

		this.module = module;
		this.rentalRepositoryProvider = rentalRepositoryProvider;
	}

	public static RentalPresenterFactory create(ProvidersModule module, Provider<RentalRepository> rentalRepositoryProvider) {

		return new RentalPresenterFactory(module, rentalRepositoryProvider);
	}

	public static RentalPollingManager provideRentalPresenter(ProvidersModule module, RentalRepository rentalRepository) {
		// Throws if the module returns null instead of passing it on.
		return Preconditions.checkNotNullFromProvides(module.provideRentalPresenter(rentalRepository));
	}

	@Override
	public RentalPollingManager get() {
		// The repository is fetched from its provider at every get() call.
		return provideRentalPresenter(module, rentalRepositoryProvider.get());
	}
}
