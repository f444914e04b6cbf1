/*
 * One link in a chain that names the active audio route.
 */
package app.audioroute;

import android.content.Context;

public interface AudioRouteDetector {

	String getRoute(Context context);

	void setNext(AudioRouteDetector next);

}
