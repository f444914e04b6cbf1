/*
 * Key selector that returns a network's subscription state, or null when there is no subscription.
 * Its shared INSTANCE is the first key when subscribed networks are sorted, so the state type's
 * natural order sets the order of those rows.
 */
package app.network.list;

import app.network4.Network;
import app.network4.NetworkSubscription;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PriorityKeySelector extends Lambda<Comparable<?>> implements Function1<Network, Comparable<?>> {
    public static final PriorityKeySelector INSTANCE = new PriorityKeySelector();

    PriorityKeySelector() {
        super(1);
    }

    @Override
    public final Comparable<?> invoke(Network it) {
        Intrinsics.checkNotNullParameter(it, "it");
        NetworkSubscription subscription = it.getSubscription();
        return subscription == null ? null : subscription.getState();
    }
}
