/*
 * Holds what a deep link carries, namely the "return" query parameter as callback and the other
 * query parameters that have values, and decides whether they are enough for a DeepLinkType. The
 * Uri constructor parses through filterParams, while the two-argument one stores its arguments as
 * given. equals and hashCode cover exactly callback and params, so two links with the same return
 * value and the same parameter set compare equal whatever the parameter order.
 */
package deeplink;

import android.net.Uri;

import app.api.ServiceUrls;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

final class DeepLinkData {
    /**
     * Built once at class load; isValidFor uses only its scheme and host.
     */
    private static final String APP_URL = ServiceUrls.of("https://app.service.example/");
    /**
     * Null when the link has no "return" parameter; only USER links require it.
     */
    private final String callback;
    /**
     * A parameter written as "name=" keeps an empty string and still passes the containsKey checks
     * in isValidFor.
     */
    private final Map<String, String> params;

    public DeepLinkData(android.net.Uri uri) {
        this(uri.getQueryParameter("return"), filterParams(uri));
    }

    public DeepLinkData(String callback, Map<String, String> params) {
        this.callback = callback;
        this.params = params;
    }

    // All query parameters except the callback, without the ones that have no value
    private static Map<String, String> filterParams(Uri uri) {
        Iterable<String> queryParameterNames = uri.getQueryParameterNames();
        ArrayList<String> names = new ArrayList<>();
        for (String name : queryParameterNames) {
            if (!Intrinsics.areEqual(name, "return")) {
                names.add(name);
            }
        }
        Collection<Pair<String, String>> pairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(names, 10));
        for (String name : names) {
            // For a repeated name getQueryParameter returns the first value, so
            // "bike_id=3&bike_id=9" stores "3".
            pairs.add(TuplesKt.to(name, uri.getQueryParameter(name)));
        }
        Map<String, String> allParams = MapsKt.toMap(pairs);
        // A LinkedHashMap keeps entries in the order they arrive, which is the order toString
        // prints.
        LinkedHashMap<String, String> filtered = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : allParams.entrySet()) {
            if (entry.getValue() != null) {
                filtered.put(entry.getKey(), entry.getValue());
            }
        }
        return filtered;
    }

    public final String getCallback() {
        return this.callback;
    }

    public final Map<String, String> getParams() {
        return this.params;
    }

    /**
     * Checks only that the needed keys exist, not that values parse: "latitude=abc&longitude=1"
     * passes for MAP, and DeepLinkHandler.getLocation later returns null for it.
     */
    public final boolean isValidFor(DeepLinkType type) {
        boolean z = false;
        switch (type) {
            case MAP:
                if (this.params.containsKey("latitude") && this.params.containsKey("longitude")) {
                    z = true;
                }
                return z;
            case USER:
                // The account number and name go only to a page of the app's own web host.
                if (this.callback != null) {
                    Uri target = Uri.parse(this.callback);
                    Uri appUrl = Uri.parse(APP_URL);
                    // The callback's path, port and query are ignored and the compare is exact
                    // string equality, so a callback with another scheme or host fails.
                    z = Intrinsics.areEqual(target.getScheme(), appUrl.getScheme()) && Intrinsics.areEqual(target.getHost(), appUrl.getHost());
                }
                return z;
            case REGISTRATION:
                return true;
            case PROMO_CODE:
                return this.params.containsKey("promo_code");
            case BOOK:
                if (this.params.containsKey("bike_id") || this.params.containsKey("hub_id")) {
                    z = true;
                }
                return z;
            case UNKNOWN:
                return false;
            default:
                // Reached only by a constant that has no case above.
                throw new NoWhenBranchMatchedException();
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeepLinkData)) {
            return false;
        }
        DeepLinkData deepLinkData = (DeepLinkData) other;
        if (!Intrinsics.areEqual(this.callback, deepLinkData.callback)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.params, deepLinkData.params)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result;
        String str = this.callback;
        if (str == null) {
            result = 0;
        } else {
            result = str.hashCode();
        }
        // A null callback hashes as 0, matching equals, which treats two null callbacks as equal.
        return (result * 31) + this.params.hashCode();
    }

    public String toString() {
        return "DeepLinkData(callback=" + this.callback + ", params=" + this.params + ')';
    }
}
