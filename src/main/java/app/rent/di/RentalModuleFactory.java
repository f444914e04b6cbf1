/*
 * Creates a new DeepLinkHandler on each call, with no shared state.
 */
package app.rent.di;

import deeplink.DeepLinkHandler;

public final class RentalModuleFactory {

    public final DeepLinkHandler createRentalService() {
        return new DeepLinkHandler();
    }

}
