/*
 * Adapts RentalModuleFactory to javax.inject.Provider: each get() asks the module for a new
 * DeepLinkHandler and passes it through Dagger's null check, so nothing is cached here.
 */
package app.rent.di;

import dagger.internal.Preconditions;

import deeplink.DeepLinkHandler;

import javax.inject.Provider;

public final class RentalServiceProvider implements Provider<DeepLinkHandler> {

    private final RentalModuleFactory module;

    public RentalServiceProvider(RentalModuleFactory module) {
        this.module = module;
    }

    @Override
    public DeepLinkHandler get() {
        return provideRentalService(this.module);
    }

    public static RentalServiceProvider create(RentalModuleFactory module) {
        return new RentalServiceProvider(module);
    }

    public static DeepLinkHandler provideRentalService(RentalModuleFactory instance) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.createRentalService());
    }
}
