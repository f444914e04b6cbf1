/*
 * Lists the deep link kinds, each tied to the host text that selects it, and maps a host back to a
 * kind through the TypeLookup held in Companion. fromCallback scans values() in declaration order
 * and returns the first exact, case-sensitive path match; a null or unmatched host gives UNKNOWN.
 */
package deeplink;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum DeepLinkType {
    UNKNOWN(""),
    MAP("map"),
    USER("user"),
    REGISTRATION("registration"),
    /**
     * The host text "apply_promo_code", not the constant's name, selects this kind.
     */
    PROMO_CODE("apply_promo_code"),
    BOOK("book");
    
    public static final TypeLookup Companion = new DeepLinkType.TypeLookup(null);
    private final String path;

    public static final class TypeLookup {
        private TypeLookup() {
        }

        public TypeLookup(DefaultConstructorMarker marker) {
            this();
        }

        // Falls back to UNKNOWN when no type has the given path
        public final DeepLinkType fromCallback(String type) {
            DeepLinkType match;
            DeepLinkType[] values = DeepLinkType.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    match = values[i];
                    if (Intrinsics.areEqual(match.getPath(), type)) {
                        break;
                    }
                    i++;
                } else {
                    match = null;
                    break;
                }
            }
            return match == null ? DeepLinkType.UNKNOWN : match;
        }
    }

    private DeepLinkType(String path) {
        this.path = path;
    }

    public final String getPath() {
        return this.path;
    }
}
