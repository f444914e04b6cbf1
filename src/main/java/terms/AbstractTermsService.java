/*
 * Fetches legal texts from the ApiService, and calls acceptTerms, exposing each result as an
 * RxJava Observable that delivers on the Android main thread. Every text method maps the raw
 * ResponseBody to a String through ErrorHelper.readResponseText; the five private parse helpers
 * have identical bodies. getTermsAndPrivacyPolicy zips two requests into one pair of strings.
 * getSystemTermsPrivacyPolicy converts the acceptTerms result to a User.
 */
package terms;

import app.api.ApiService;
import app.api.ErrorHelper;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import kotlin.Pair;

import app.model.User;

import user.UserEntity;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.android.schedulers.AndroidSchedulers;

public abstract class AbstractTermsService implements TermsService {
    /**
     * The single source for every request, set once in the constructor.
     */
    private final ApiService webService;

    /**
     * Runs inside map, so an exception thrown by readResponseText reaches subscribers as onError
     * instead of escaping.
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
     * observeOn comes after map, so the body is read on whatever thread the ApiService call emits
     * on, and only the finished String is handed to the main thread.
     */
    public Observable<String> getNetworkTerms2(int networkId, String language) {
        Intrinsics.checkNotNullParameter(language, "language");
        Observable result = webService
                .getNetworkTerms(networkId, language)
                .map((response) -> parseNetworkTerms(response))
                .observeOn(AndroidSchedulers.mainThread());
        // Throws, with this text as the message, only if the built chain is null. The text labels
        // the failure and has no effect on the request.
        Intrinsics.checkNotNullExpressionValue(result, "webService\n                    .getNetworkTerms(networkId, language)\n                    .map { response: ResponseBody -> WebServiceHelper.parseResponseToString(response) }\n                    .observeOn(AndroidSchedulers.mainThread())");
        return result;
    }

    public Observable<User> getSystemTermsPrivacyPolicy() {
        // Converts the UserEntity emitted by acceptTerms into a domain User before switching to
        // the main thread.
        Observable result = webService
                .acceptTerms()
                .map(UserEntity::toUser)
                .observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(result, "webService\n                    .acceptSystemTermsPrivacyPolicy()\n                    .map(UserEntity::mapToDomain)\n                    .observeOn(AndroidSchedulers.mainThread())");
        return result;
    }

    public Observable<Pair<String, String>> getTermsAndPrivacyPolicy() {
        // zip waits for one item from each request and pairs them as (terms, privacy policy). If
        // either request fails, the combined Observable errors and the other result is dropped.
        Observable result = Observable
                .zip(
                        webService.getTerms().map((response) -> parseTermsResponse(response)),
                        webService.getPrivacyPolicy().map((response) -> parsePrivacyPolicyResponse(response)),
                        Pair::new)
                .observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(result, "zip(\n                            webService\n                                    .getAcmeTerms()\n                                    .map { response: ResponseBody -> WebServiceHelper.parseResponseToString(response) },\n                            webService\n                                    .getAcmePrivacyPolicy()\n                                    .map { response: ResponseBody -> WebServiceHelper.parseResponseToString(response) },\n                            BiFunction<String, String, Pair<String, String>>(::Pair))\n                    .observeOn(AndroidSchedulers.mainThread())");
        return result;
    }

    public Observable<String> getTerms2(String language) {
        Intrinsics.checkNotNullParameter(language, "language");
        // Fetches the general terms text; the mapping and the thread switch match
        // getNetworkTerms2.
        Observable result = webService.getTerms()
                .map((response) -> parseTerms(response))
                .observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(result, "webService\n                    .getAcmeTerms()\n                    .map { response: ResponseBody -> WebServiceHelper.parseResponseToString(response) }\n                    .observeOn(AndroidSchedulers.mainThread())");
        return result;
    }

    public Observable<String> getPrivacyPolicy2(String language) {
        Intrinsics.checkNotNullParameter(language, "language");
        Observable result = webService.getPrivacyPolicy()
                .map((response) -> parsePrivacyPolicy(response))
                .observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(result, "webService\n                    .getAcmePrivacyPolicy()\n                    .map { response: ResponseBody -> WebServiceHelper.parseResponseToString(response) }\n                    .observeOn(AndroidSchedulers.mainThread())");
        return result;
    }

    /**
     * Rejects a null ApiService up front, so the Observable methods can use webService without
     * their own checks.
     */
    public AbstractTermsService(ApiService webService) {
        super();
        Intrinsics.checkNotNullParameter(webService, "webService");
        this.webService = webService;
    }
}
