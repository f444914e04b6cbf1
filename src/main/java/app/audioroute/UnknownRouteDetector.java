package app.audioroute;

import android.content.Context;

/**
 * Terminal link. It always answers, so the chain can never run past it.
 */
class UnknownRouteDetector implements AudioRouteDetector {

	@Override
	public String getRoute(Context context) {
		return "unknown";
	}

	/**
	 * Ignores its argument, so the chain always ends here even if something is linked after it.
	 */
	@Override
	public void setNext(AudioRouteDetector next) {
		// End of the chain, nothing follows
	}

}
