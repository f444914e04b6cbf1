/*
 * Static setters that write a NetworkServiceManager and a RentalPollingManager straight into
 * MainService's fields, so those fields must be public. Each call overwrites any earlier value.
 */
package app.di3;

import com.renrizo.app.app.MainService;

import app.network5.NetworkServiceManager;
import app.network5.RentalPollingManager;

public final class MainServiceMembersInjector {
    public static void injectNetworkServiceManager(MainService instance,
                                   NetworkServiceManager networkServiceManager) {
        instance.networkServiceManager = networkServiceManager;
    }

    /**
     * The polling manager is stored in the field named userStateManager.
     */
    public static void injectRentalPollingManager(MainService instance, RentalPollingManager userStateManager) {
        instance.userStateManager = userStateManager;
    }
}
