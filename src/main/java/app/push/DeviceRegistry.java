/*
 * Registers this device's push token with a backend as a Completable.
 */
package app.push;

import io.reactivex.Completable;

public interface DeviceRegistry {

	Completable registerDevice(String fcmToken);
}
