/*
 * Contract for loading terms and privacy texts, and for the acceptTerms-backed User, each as an
 * RxJava Observable; AbstractTermsService implements all five methods.
 */
package terms;

import app.model.User;

import io.reactivex.Observable;

import kotlin.Pair;

public interface TermsService {
    Observable<String> getNetworkTerms2(int networkId, String language);

    Observable<User> getSystemTermsPrivacyPolicy();

    Observable<Pair<String, String>> getTermsAndPrivacyPolicy();

    Observable<String> getTerms2(String language);

    Observable<String> getPrivacyPolicy2(String language);
}
