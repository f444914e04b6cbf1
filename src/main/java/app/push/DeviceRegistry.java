package app.push;

import bi.EyeballResponse;

public interface DeviceRegistry {

	/**
	 * Sends the given push token and returns the server's response.
	 */
	EyeballResponse registerDevice(String fcmToken);
}
