/*
 * Converts a list of prefill option entities into PrefillOption models, keeping their order, by
 * calling toModel on each element.
 */
package app.paymentplan;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import model.PrefillOption;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentPlanPrefillOptionsKt {

    public static final List<PrefillOption> toModels(List<PaymentPlanPrefillOption> prefillOptionEntities) {
        // Throws on a null list; the error names the parameter "<this>", so callers must
        // null-check first.
        Intrinsics.checkNotNullParameter(prefillOptionEntities, "<this>");
        List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(prefillOptionEntities, 10));
        Iterator<PaymentPlanPrefillOption> it = prefillOptionEntities.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().toModel());
        }
        return arrayList;
    }
}
