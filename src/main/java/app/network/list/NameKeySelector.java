/*
 * Key selector that returns a network's name as its sort key. The shared INSTANCE is the secondary
 * key, after subscription state, when subscribed networks are sorted.
 */
package app.network.list;

import app.network4.Network;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NameKeySelector extends Lambda<Comparable<?>> implements Function1<Network, Comparable<?>> {
    public static final NameKeySelector INSTANCE = new NameKeySelector();

    NameKeySelector() {
        // The argument 1 is the function's arity: it takes one argument.
        super(1);
    }

    @Override
    public final Comparable<?> invoke(Network it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getDetails().getName();
    }
}
