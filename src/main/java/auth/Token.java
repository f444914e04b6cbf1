/*
 * Holds the five string fields of a token response exactly as given and never changes them.
 * Nothing here parses expiresIn or checks the scope.
 */
package auth;

/**
 * The OAuth token of a logged-in user.
 */
public final class Token {
    private final String accessToken;
    private final String tokenType;
    private final String expiresIn;
    private final String refreshToken;
    private final String scope;

    /**
     * Every argument is stored as given, nulls included.
     */
    public Token(String accessToken, String tokenType, String expiresIn, String refreshToken, String scope) {
        this.accessToken = accessToken;
        this.tokenType = tokenType;
        this.expiresIn = expiresIn;
        this.refreshToken = refreshToken;
        this.scope = scope;
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final String getTokenType() {
        return this.tokenType;
    }

    /**
     * Kept as the raw string, so callers that need a number must parse it.
     */
    public final String getExpiresIn() {
        return this.expiresIn;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }

    public final String getScope() {
        return this.scope;
    }
}
