package app.data.local;

import app.api.ServiceUrls;

/**
 * Where the SSO web login starts. The page is served by the app's web service, which runs the
 * identity provider's sign-in and ends on a redirect whose query carries extra[oauthToken],
 * extra[authentication_registration_token] (with the user's names, email and affiliation) or
 * extra[sso_error]. It follows the web service when ServiceUrls points it elsewhere.
 */
public final class AuthUrls {

    public static final String AUTH_URL = ServiceUrls.of("https://app.service.example/users/auth/saml");

    private AuthUrls() {
    }
}
