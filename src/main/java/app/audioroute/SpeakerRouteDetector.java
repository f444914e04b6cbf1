/*
 * Answers speaker when speakerphone is on, and otherwise defers to the next detector. setNext must
 * have been called before getRoute reaches the fallthrough, since the successor field starts out
 * null.
 */
package app.audioroute;

import android.content.Context;
import android.media.AudioManager;

@SuppressWarnings("deprecation")
class SpeakerRouteDetector implements AudioRouteDetector {

	private AudioRouteDetector next;

	@Override
	public String getRoute(Context context) {
		AudioManager audioManager = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
		if (audioManager == null) {
			return "unknown";
		}

		if (audioManager.isSpeakerphoneOn()) {
			return "speaker";
		} else {
			return next.getRoute(context);
		}
	}

	@Override
	public void setNext(AudioRouteDetector next) {
		this.next = next;
	}

}
