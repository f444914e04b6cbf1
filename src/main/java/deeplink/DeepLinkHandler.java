/*
 * Keeps the one pending deep link. handle parses a Uri, takes the type from its host through
 * DeepLinkType, and stores type and data only when DeepLinkData.isValidFor accepts them; otherwise
 * it resets to UNKNOWN with no data. The getters read typed values from the stored parameters and
 * return null when nothing is stored, the key is absent or the text does not parse.
 * buildCallbackUrl adds the user's id and name to the stored callback for USER links.
 */
package deeplink;

import android.location.Location;
import android.net.Uri;
import android.util.Log;

import java.util.Map;

import app.model.User;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DeepLinkHandler {
    /**
     * Null exactly when type is UNKNOWN, since handle and reset always set the pair together.
     */
    private DeepLinkData data;
    private DeepLinkType type = DeepLinkType.UNKNOWN;

    public final DeepLinkType getType() {
        return this.type;
    }

    public final void handle(Uri uri) {
        // A null Uri also drops any earlier pending link.
        if (uri == null) {
            reset();
            return;
        }
        // The host selects the type, so a link whose host is "book" gives BOOK; an unmatched host
        // gives UNKNOWN, which isValidFor rejects.
        DeepLinkType fromCallback = DeepLinkType.Companion.fromCallback(uri.getHost());
        DeepLinkData deepLinkData = new DeepLinkData(uri);
        // A rejected link replaces, rather than keeps, any earlier pending link.
        if (deepLinkData.isValidFor(fromCallback)) {
            this.type = fromCallback;
            this.data = deepLinkData;
        } else {
            reset();
        }
        // Runs for accepted and rejected links alike and prints every parameter value.
        Log.e("Deep Link", Intrinsics.stringPlus("Deep Link: ", fromCallback));
        Log.e("Deep Link", Intrinsics.stringPlus("Deep Link: ", deepLinkData));
    }

    public final Location getLocation() {
        if (this.type != DeepLinkType.MAP) {
            return null;
        }
        DeepLinkData deepLinkData = this.data;
        Map<String, String> map = null;
        Map<String, String> params;
        if (deepLinkData == null) {
            params = null;
        } else {
            params = deepLinkData.getParams();
        }
        Double latitude = null;
        String latitudeFromLink = (params == null ? null : params.get("latitude"));
        if (latitudeFromLink != null) {
            latitude = StringsKt.toDoubleOrNull(latitudeFromLink);
        }
        deepLinkData = this.data;
        if (deepLinkData != null) {
            map = deepLinkData.getParams();
        }
        String longitudeFromLink = null;
        if (map != null) {
            longitudeFromLink = map.get("longitude");
        }
        Double longitude = null;
        if (longitudeFromLink != null) {
            longitude = StringsKt.toDoubleOrNull(longitudeFromLink);
        }
        Location location;
        if (latitude == null || longitude == null) {
            location = null;
        } else {
            location = new Location("");
            location.setLatitude(latitude.doubleValue());
            location.setLongitude(longitude.doubleValue());
        }
        return location;
    }

    /**
     * Reads bike_id whatever the stored type; toIntOrNull turns "17" into 17 and gives null for
     * "17.5" or for digits beyond the Int range.
     */
    public final Integer getBikeId() {
        Map map;
        String it;
        DeepLinkData deepLinkData = this.data;
        if (deepLinkData == null) {
            map = null;
        } else {
            map = deepLinkData.getParams();
        }
        if (map == null) {
            it = null;
        } else {
            it = (String) map.get("bike_id");
        }
        if (it != null) {
            return StringsKt.toIntOrNull(it);
        }
        return null;
    }

    /**
     * Returns the raw text, unvalidated and for any stored type; PromoCodePresenter checks it
     * against its pattern.
     */
    public final String getPromoCode() {
        DeepLinkData deepLinkData = this.data;
        String obj = deepLinkData == null ? null : deepLinkData.getParams().get("promo_code");
        return obj;
    }

    /**
     * No isValidFor case requires network_id, so it may be null even for an accepted link.
     */
    public final Integer getNetworkId() {
        Map map;
        String it;
        DeepLinkData deepLinkData = this.data;
        if (deepLinkData == null) {
            map = null;
        } else {
            map = deepLinkData.getParams();
        }
        if (map == null) {
            it = null;
        } else {
            it = (String) map.get("network_id");
        }
        if (it != null) {
            return StringsKt.toIntOrNull(it);
        }
        return null;
    }

    /**
     * Like network_id, payment_plan_id is optional for every link type and parses the same way.
     */
    public final Integer getPaymentPlanId() {
        Map map;
        String it;
        DeepLinkData deepLinkData = this.data;
        if (deepLinkData == null) {
            map = null;
        } else {
            map = deepLinkData.getParams();
        }
        if (map == null) {
            it = null;
        } else {
            it = (String) map.get("payment_plan_id");
        }
        if (it != null) {
            return StringsKt.toIntOrNull(it);
        }
        return null;
    }

    /**
     * hub_id alone satisfies BOOK, so a booking link can carry a hub and no bike id.
     */
    public final Integer getHubId() {
        Map map;
        String it;
        DeepLinkData deepLinkData = this.data;
        if (deepLinkData == null) {
            map = null;
        } else {
            map = deepLinkData.getParams();
        }
        if (map == null) {
            it = null;
        } else {
            it = (String) map.get("hub_id");
        }
        if (it != null) {
            return StringsKt.toIntOrNull(it);
        }
        return null;
    }

    /**
     * Returns an empty string for any type but USER. For user id 42 with first name "A" and last
     * name "B" it yields the callback followed by "?account_number=42&name=A%20B", the space
     * encoded by Uri.encode.
     */
    public final String buildCallbackUrl(User user) {
        String queryParam;
        if (this.type != DeepLinkType.USER) {
            queryParam = "";
        } else {
            StringBuilder sb = new StringBuilder();
            DeepLinkData deepLinkData = this.data;
            sb.append(deepLinkData == null ? null : deepLinkData.getCallback()).append("?").append("account_number").append("=").append(Uri.encode(String.valueOf(user.getId()))).append("&").append("name").append("=").append(Uri.encode(user.getFirstName() + " " + user.getLastName()));
            queryParam = sb.toString();
        }
        return queryParam;
    }

    public final void reset() {
        this.type = DeepLinkType.UNKNOWN;
        this.data = null;
    }
}
