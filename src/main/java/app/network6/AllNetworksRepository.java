/*
 * NetworkRepository variant that keeps every network. Its companion's accept returns true for any
 * non-null details. NetworkRepository.Companion.isActive calls that accept as the filter in
 * getNetworks2.
 */
package app.network6;

import app.api.ApiService;
import app.network.NetworkDetailsEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AllNetworksRepository extends NetworkRepository {

    /**
     * Shared instance read by NetworkRepository.Companion.isActive; the null argument only selects
     * the public constructor.
     */
    public static final Companion companion2 = new Companion(null);

    public AllNetworksRepository(ApiService webService) {
        super(webService);
        Intrinsics.checkNotNullParameter(webService, "webService");
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Accepts every network.
         *
         * @param networkDetailsEntity Network details entity
         * @return Always true
         */
        public final boolean accept(NetworkDetailsEntity networkDetailsEntity) {
            Intrinsics.checkNotNullParameter(networkDetailsEntity, "networkDetailsEntity");
            return true;
        }
    }
}
