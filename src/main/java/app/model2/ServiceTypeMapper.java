/*
 * Maps between the service's string codes and the app's unlock and identifier enums through a
 * single shared instance. Incoming unlock values are read leniently, with anything unrecognised
 * treated as a QR code. Each outgoing identifier type has one fixed code.
 */
package app.model2;

import app.mobility.model.IdentifierType;
import app.mobility.model.UnlockMethod;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceTypeMapper {
    public static final ServiceTypeMapper INSTANCE = new ServiceTypeMapper();

    private ServiceTypeMapper() {
    }

    public final UnlockMethod fromServiceValue(String serviceValue) {
        // A null value throws here instead of becoming QR_CODE.
        Intrinsics.checkNotNullParameter(serviceValue, "serviceValue");
        // The switch picks a branch by the string's hash, and equals then confirms the exact text;
        // only "remotely" and "pin_code" return early. Example: "REMOTELY" differs in case, so it
        // becomes QR_CODE.
        switch(serviceValue.hashCode()) {
        case -512881581:
            if (serviceValue.equals("remotely")) {
                return UnlockMethod.REMOTELY;
            }
            break;
        case -435131817:
            if (serviceValue.equals("pin_code")) {
                return UnlockMethod.PIN_CODE;
            }
            break;
        case 563217739:
            serviceValue.equals("qr_code");
        }

        // Any other value falls back to QR code
        return UnlockMethod.QR_CODE;
    }

    public final List<UnlockMethod> fromServiceValues(List<String> serviceValues) {
        // Null and empty input both give an empty list. Otherwise each value is mapped in order,
        // with duplicates kept. Example: ["pin_code", "x"] gives [PIN_CODE, QR_CODE].
        if ((serviceValues == null || serviceValues.isEmpty() ? 1 : 0) != 0) {
            return CollectionsKt.emptyList();
        }

        Intrinsics.checkNotNull(serviceValues);
        // Sized to the input list, since there is exactly one output per value.
        ArrayList<UnlockMethod> unlockMethods = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(serviceValues, 10));

        for (String serviceValue : serviceValues) {
            unlockMethods.add(INSTANCE.fromServiceValue(serviceValue));
        }

        return unlockMethods;
    }

    /**
     * Only ID, QR_CODE and LICENSE_PLATE have a query value. Any other constant added to
     * IdentifierType reaches the default branch and throws NoWhenBranchMatchedException.
     */
    public final String toQueryValue(IdentifierType type) {
        // A null type throws here, before the switch.
        Intrinsics.checkNotNullParameter(type, "type");
        String queryValue;
        switch(type) {
        case ID:
            queryValue = "id";
            break;
        case QR_CODE:
            queryValue = "qr_code";
            break;
        case LICENSE_PLATE:
            queryValue = "license_plate";
            break;
        default:
            throw new NoWhenBranchMatchedException();
        }

        return queryValue;
    }
}
