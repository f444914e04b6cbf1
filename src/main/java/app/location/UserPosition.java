package app.location;

import com.cocoahero.android.geojson.Point;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's coordinates sent with rent and unlock requests.
 */
public final class UserPosition {

    private final double latitude;
    private final double longitude;

    public UserPosition(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * The position as a GeoJSON Point, the form the web service uses for locations.
     */
    public JSONObject toJSON() throws JSONException {
        return new Point(latitude, longitude).toJSON();
    }
}
