/*
 * Concrete TermsService that adds nothing to AbstractTermsService beyond a public constructor
 * taking the ApiService.
 */
package terms;

import app.api.ApiService;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultTermsService extends AbstractTermsService {
    public DefaultTermsService(ApiService webService) {
        super(webService);
        Intrinsics.checkNotNullParameter(webService, "webService");
    }
}
