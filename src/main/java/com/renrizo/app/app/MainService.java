/*
 * Bound service that, once injected from the application graph, keeps two managers registered for
 * as long as it exists: onCreate registers both and onDestroy unregisters both in the same order.
 * Binding clients receive a bare MainBinder.
 */
package com.renrizo.app.app;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import kotlin.jvm.internal.Intrinsics;

import app.network5.NetworkServiceManager;
import app.network5.RentalPollingManager;

public final class MainService extends Service {

    private final IBinder binder = new MainBinder();

    /**
     * Throws UninitializedPropertyAccessException naming the field if injection has not set it, so
     * the null return is never reached.
     */
    public final NetworkServiceManager getNetworkServiceManager() {
        NetworkServiceManager serviceManager = this.networkServiceManager;
        if (serviceManager != null) {
            return serviceManager;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("networkServiceManager");
            return null;
        }
    }
    public NetworkServiceManager networkServiceManager;
    public final RentalPollingManager getUserStateManager() {
        RentalPollingManager stateManager = this.userStateManager;
        if (stateManager != null) {
            return stateManager;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("userStateManager");
            return null;
        }
    }
    public RentalPollingManager userStateManager;

    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public void onCreate() {
        // Injection must come first, because both getters throw until their fields are set.
        App.getAppComponent().inject(this);
        this.getNetworkServiceManager().register();
        this.getUserStateManager().register();
    }

    @Override
    public void onDestroy() {
        this.getNetworkServiceManager().unregister();
        this.getUserStateManager().unregister();
    }

    public final class MainBinder extends Binder {

        public MainBinder() {
            super();
        }

    }
}
