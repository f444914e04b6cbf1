/*
 * Callback that receives a single RideEvent once a result is available.
 */
package callbacks;

import ride.RideEvent;

public interface ResultListener {

	void onResult(RideEvent result);
}
