/*
 * DeviceRegistry backed by ApiService: it rejects a null service or token and forwards the token
 * with the platform name "android" to the registration call.
 */
package app.push;

import app.api.ApiService;
import io.reactivex.Completable;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteDeviceRegistry implements DeviceRegistry{

	private final ApiService webService;

	public RemoteDeviceRegistry(ApiService webService) {
		Intrinsics.checkNotNullParameter(webService, "webService");
		this.webService = webService;
	}

	@Override
	public Completable registerDevice(String fcmToken) {
		Intrinsics.checkNotNullParameter(fcmToken, "fcmToken");
		// The returned Completable comes straight from the service, with no added retry or error
		// handling.
		return webService.registerNotificationToken(fcmToken, "android");
	}
}
