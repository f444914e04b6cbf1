/*
 * Adds no behaviour to WebServiceSubscriptionRepository; its constructor rejects null arguments,
 * but only after passing them to the superclass constructor.
 */
package app.repository;

import app.api.ApiService;
import app.data.local.KeyDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteRepository
	extends WebServiceSubscriptionRepository {

	public RemoteRepository(ApiService webService, KeyDecoder dataClient) {
		super(webService, dataClient);
		Intrinsics.checkNotNullParameter(webService, "webService");
		Intrinsics.checkNotNullParameter(dataClient, "dataClient");
	}
}
