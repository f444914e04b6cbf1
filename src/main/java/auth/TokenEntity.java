/*
 * Gson-mapped holder for a token response: five nullable string fields are read under snake_case
 * JSON names. A nested RequestData holds the credentials and grant type sent to obtain one.
 * TokenEntity converts both ways with the Token model: the Token constructor copies its getters
 * in, and toTokenModel copies the same five values back out, so a round trip keeps every field.
 * Both classes compare all five fields for equality and include all of them in hashCode and
 * toString.
 */
package auth;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import auth.Token;

public final class TokenEntity {
   @SerializedName("access_token")
   private final String accessToken;
   @SerializedName("token_type")
   private final String tokenType;
   /**
    * Kept as text rather than a number and handed to Token unchanged; nothing here parses it.
    */
   @SerializedName("expires_in")
   private final String expiresIn;
   @SerializedName("refresh_token")
   private final String refreshToken;
   @SerializedName("scope")
   private final String scope;

   public TokenEntity(String accessToken) {
      // The other four fields become null, so such an entity equals only another whose four
      // optional fields are also null.
      this(accessToken, (String)null, (String)null, (String)null, (String)null);
   }

   public TokenEntity(String accessToken, String tokenType, String expiresIn, String refreshToken, String scope) {
      this.accessToken = accessToken;
      this.tokenType = tokenType;
      this.expiresIn = expiresIn;
      this.refreshToken = refreshToken;
      this.scope = scope;
   }

   public TokenEntity(Token data) {
      this(data.getAccessToken(), data.getTokenType(), data.getExpiresIn(), data.getRefreshToken(), data.getScope());
   }

   public final String getAccessToken() {
      return this.accessToken;
   }

   /**
    * Returns the same field as getAccessToken; the two accessors are interchangeable.
    */
   public final String getToken() {
      return this.accessToken;
   }

   public final Token toTokenModel() {
      return new Token(this.accessToken, this.tokenType, this.expiresIn, this.refreshToken, this.scope);
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof TokenEntity)) {
         return false;
      } else {
         TokenEntity that = (TokenEntity)other;
         // Intrinsics.areEqual counts two nulls as equal and otherwise defers to equals, so null
         // fields never throw here.
         if(!Intrinsics.areEqual(this.accessToken, that.accessToken)) {
            return false;
         } else if(!Intrinsics.areEqual(this.tokenType, that.tokenType)) {
            return false;
         } else if(!Intrinsics.areEqual(this.expiresIn, that.expiresIn)) {
            return false;
         } else if(!Intrinsics.areEqual(this.refreshToken, that.refreshToken)) {
            return false;
         } else if(!Intrinsics.areEqual(this.scope, that.scope)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      // Each null field adds 0 before the next multiply by 31. For example, with only accessToken
      // "a" set: 97*31 = 3007, then 93217, 2889727, 89581537, and the null scope adds 0.
      int result = (this.accessToken == null ? 0 : this.accessToken.hashCode()) * 31;
      result = (result + (this.tokenType == null ? 0 : this.tokenType.hashCode())) * 31;
      result = (result + (this.expiresIn == null ? 0 : this.expiresIn.hashCode())) * 31;
      result = (result + (this.refreshToken == null ? 0 : this.refreshToken.hashCode())) * 31;
      return result + (this.scope == null ? 0 : this.scope.hashCode());
   }

   public String toString() {
      return "TokenEntity(accessToken=" + this.accessToken + ", tokenType=" + this.tokenType + ", expiresIn=" + this.expiresIn + ", refreshToken=" + this.refreshToken + ", scope=" + this.scope + ")";
   }

   /**
    * Request-body counterpart whose fields serialize with Gson under the keys username, password,
    * client_id, client_secret and grant_type.
    */
   public static final class RequestData {
      @SerializedName("username")
      private final String username;
      @SerializedName("password")
      private final String password;
      @SerializedName("client_id")
      private final String clientId;
      @SerializedName("client_secret")
      private final String clientSecret;
      @SerializedName("grant_type")
      private final String grantType;

      /**
       * Defaults grantType to "password", so callers supply only the four credential values.
       */
      public RequestData(String username, String password, String clientId, String clientSecret) {
         this(username, password, clientId, clientSecret, "password");
      }

      public RequestData(String username, String password, String clientId, String clientSecret, String grantType) {
         // Every argument must be non-null. checkNotNullParameter throws naming the parameter,
         // which lets equals, hashCode and toString use the fields without null checks.
         Intrinsics.checkNotNullParameter(username, "username");
         Intrinsics.checkNotNullParameter(password, "password");
         Intrinsics.checkNotNullParameter(clientId, "clientId");
         Intrinsics.checkNotNullParameter(clientSecret, "clientSecret");
         Intrinsics.checkNotNullParameter(grantType, "grantType");
         this.username = username;
         this.password = password;
         this.clientId = clientId;
         this.clientSecret = clientSecret;
         this.grantType = grantType;
      }

      public boolean equals(Object other) {
         if(this == other) {
            return true;
         } else if(!(other instanceof TokenEntity.RequestData)) {
            return false;
         } else {
            TokenEntity.RequestData that = (TokenEntity.RequestData)other;
            if(!Intrinsics.areEqual(this.username, that.username)) {
               return false;
            } else if(!Intrinsics.areEqual(this.password, that.password)) {
               return false;
            } else if(!Intrinsics.areEqual(this.clientId, that.clientId)) {
               return false;
            } else if(!Intrinsics.areEqual(this.clientSecret, that.clientSecret)) {
               return false;
            } else if(!Intrinsics.areEqual(this.grantType, that.grantType)) {
               return false;
            } else {
               return true;
            }
         }
      }

      public int hashCode() {
         // Same 31-multiplier chain as TokenEntity.hashCode but with no null branches, relying on
         // the constructor's checks.
         return (((this.username.hashCode() * 31 + this.password.hashCode()) * 31 + this.clientId.hashCode()) * 31 + this.clientSecret.hashCode()) * 31 + this.grantType.hashCode();
      }

      public String toString() {
         return "RequestData(username=" + this.username + ", password=" + this.password + ", clientId=" + this.clientId + ", clientSecret=" + this.clientSecret + ", grantType=" + this.grantType + ")";
      }
   }
}
