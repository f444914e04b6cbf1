package terms;

import app.model.User;

import bi.g_2;

import kotlin.Pair;

/**
 * For getTermsAndPrivacyPolicy, the Pair holds the terms text first and the privacy policy second.
 */
public interface TermsService {
    g_2<String> getNetworkTerms2(int networkId, String language);

    g_2<User> getSystemTermsPrivacyPolicy();

    g_2<Pair<String, String>> getTermsAndPrivacyPolicy();

    g_2<String> getTerms2(String language);

    g_2<String> getPrivacyPolicy2(String language);
}
