package support;

import com.google.gson.annotations.SerializedName;

/**
 * The issues service's token, given in exchange for the app's OAuth token.
 */
public final class TokenExchangeEntity {

    @SerializedName("token")
    private String token;

    public final String getToken() {
        return this.token;
    }
}
