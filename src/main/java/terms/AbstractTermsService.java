package terms;

import app.api.ApiService;
import app.api.ErrorHelper;

import bi.g_2;

import okhttp3.ResponseBody;

import kotlin.Pair;

import app.model.User;

import user.UserEntity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns raw API responses into text or a User. Subclasses only supply the ApiService.
 */
public abstract class AbstractTermsService implements TermsService {
    private final ApiService webService;

    /**
     * The five parse helpers behave the same way: each reads the whole body as text through
     * ErrorHelper.readResponseText, and a null response throws.
     */
    private static final String parseNetworkTerms(final ResponseBody response) {
        Intrinsics.checkNotNullParameter(response, "response");
        return ErrorHelper.readResponseText(response);
    }

    private static final String parsePrivacyPolicy(final ResponseBody response) {
        Intrinsics.checkNotNullParameter(response, "response");
        return ErrorHelper.readResponseText(response);
    }

    private static final String parseTerms(final ResponseBody response) {
        Intrinsics.checkNotNullParameter(response, "response");
        return ErrorHelper.readResponseText(response);
    }

    private static final String parseTermsResponse(final ResponseBody response) {
        Intrinsics.checkNotNullParameter(response, "response");
        return ErrorHelper.readResponseText(response);
    }

    private static final String parsePrivacyPolicyResponse(final ResponseBody response) {
        Intrinsics.checkNotNullParameter(response, "response");
        return ErrorHelper.readResponseText(response);
    }

    /**
     * Language must be non-null. Both the network id and the language are passed to the request.
     */
    public g_2<String> getNetworkTerms2(int networkId, String language) {
        Intrinsics.checkNotNullParameter(language, "language");
        g_2 result = webService
                .getNetworkTerms(networkId, language)
                .S((response) -> parseNetworkTerms(response))
                .V(di.a_2.a());
        Intrinsics.checkNotNullExpressionValue(result, "webService\n                    .getNetworkTerms(networkId, language)\n                    .map { response: ResponseBody -> WebServiceHelper.parseResponseToString(response) }\n                    .observeOn(AndroidSchedulers.mainThread())");
        return result;
    }

    /**
     * Calls acceptTerms and converts the returned UserEntity to a domain User.
     */
    public g_2<User> getSystemTermsPrivacyPolicy() {
        g_2 result = webService
                .acceptTerms()
                .S(UserEntity::toUser)
                .V(di.a_2.a());
        Intrinsics.checkNotNullExpressionValue(result, "webService\n                    .acceptSystemTermsPrivacyPolicy()\n                    .map(UserEntity::mapToDomain)\n                    .observeOn(AndroidSchedulers.mainThread())");
        return result;
    }

    /**
     * The terms result is passed to r0 first and the privacy policy second, so Pair::new keeps
     * that order.
     */
    public g_2<Pair<String, String>> getTermsAndPrivacyPolicy() {
        g_2 result = g_2
                .r0(
                        webService.getTerms().S((response) -> parseTermsResponse(response)),
                        webService.getPrivacyPolicy().S((response) -> parsePrivacyPolicyResponse(response)),
                        Pair::new)
                .V(di.a_2.a());
        Intrinsics.checkNotNullExpressionValue(result, "zip(\n                            webService\n                                    .getAcmeTerms()\n                                    .map { response: ResponseBody -> WebServiceHelper.parseResponseToString(response) },\n                            webService\n                                    .getAcmePrivacyPolicy()\n                                    .map { response: ResponseBody -> WebServiceHelper.parseResponseToString(response) },\n                            BiFunction<String, String, Pair<String, String>>(::Pair))\n                    .observeOn(AndroidSchedulers.mainThread())");
        return result;
    }

    public g_2<String> getTerms2(String language) {
        Intrinsics.checkNotNullParameter(language, "language");
        // Uses the same getTerms request as getTermsAndPrivacyPolicy.
        g_2 result = webService.getTerms()
                .S((response) -> parseTerms(response))
                .V(di.a_2.a());
        Intrinsics.checkNotNullExpressionValue(result, "webService\n                    .getAcmeTerms()\n                    .map { response: ResponseBody -> WebServiceHelper.parseResponseToString(response) }\n                    .observeOn(AndroidSchedulers.mainThread())");
        return result;
    }

    public g_2<String> getPrivacyPolicy2(String language) {
        Intrinsics.checkNotNullParameter(language, "language");
        g_2 result = webService.getPrivacyPolicy()
                .S((response) -> parsePrivacyPolicy(response))
                .V(di.a_2.a());
        Intrinsics.checkNotNullExpressionValue(result, "webService\n                    .getAcmePrivacyPolicy()\n                    .map { response: ResponseBody -> WebServiceHelper.parseResponseToString(response) }\n                    .observeOn(AndroidSchedulers.mainThread())");
        return result;
    }

    /**
     * webService must be non-null. Every method of this class goes through it.
     */
    public AbstractTermsService(ApiService webService) {
        super();
        Intrinsics.checkNotNullParameter(webService, "webService");
        this.webService = webService;
    }
}
