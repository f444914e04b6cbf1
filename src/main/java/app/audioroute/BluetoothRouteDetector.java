/*
 * Answers bluetooth while SCO audio is on, and otherwise passes the same context to the next
 * detector. A missing audio service ends the chain with unknown.
 */
package app.audioroute;

import android.content.Context;
import android.media.AudioManager;

class BluetoothRouteDetector implements AudioRouteDetector {

	private AudioRouteDetector next;

	@Override
	public String getRoute(Context context) {
		AudioManager audioManager = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
		if (audioManager == null) {
			return "unknown";
		}

		if (audioManager.isBluetoothScoOn()) {
			return "bluetooth";
		} else {
			return next.getRoute(context);
		}
	}

	@Override
	public void setNext(AudioRouteDetector next) {
		this.next = next;
	}

}
