/*
 * Answers headphones when a wired headset is reported, and otherwise defers to its successor. Like
 * the other links, it queries the audio service itself and returns unknown when that service is
 * null.
 */
package app.audioroute;

import android.content.Context;
import android.media.AudioManager;

@SuppressWarnings("deprecation")
class WiredHeadsetRouteDetector implements AudioRouteDetector {

	private AudioRouteDetector next;

	@Override
	public String getRoute(Context context) {
		AudioManager audioManager = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
		if (audioManager == null) {
			return "unknown";
		}

		if (audioManager.isWiredHeadsetOn()) {
			return "headphones";
		} else {
			return next.getRoute(context);
		}
	}

	@Override
	public void setNext(AudioRouteDetector next) {
		this.next = next;
	}

}
