/*
 * Carries a token, a user and a CurrentRentals value together as one immutable result. All three
 * are required non-null and are checked in the order token, user, currentRentals, so the first
 * null found is the one named in the failure. equals and hashCode use the same three fields in
 * that order. toString prints all of them, the token included.
 */
package app.network.model;

import auth.Token;
import rentals.CurrentRentals;
import app.model.User;

import kotlin.jvm.internal.Intrinsics;

public final class TokenUserCurrentRentals {

  private final Token token;
  private final User user;
  private final CurrentRentals currentRentals;

  public TokenUserCurrentRentals(Token token, User user, CurrentRentals currentRentals) {
    Intrinsics.checkNotNullParameter(token, "token");
    Intrinsics.checkNotNullParameter(user, "user");
    Intrinsics.checkNotNullParameter(currentRentals, "currentRentals");
    this.token = token;
    this.user = user;
    this.currentRentals = currentRentals;
  }

  public CurrentRentals getCurrentRentals() {
    return currentRentals;
  }

  public Token getToken() {
    return token;
  }

  public User getUser() {
    return user;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof TokenUserCurrentRentals)) return false;
    TokenUserCurrentRentals that = (TokenUserCurrentRentals) obj;
    if (!Intrinsics.areEqual(token, that.token)) return false;
    if (!Intrinsics.areEqual(user, that.user)) return false;
    if (!Intrinsics.areEqual(currentRentals, that.currentRentals)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Fields are folded in the order token, user, currentRentals, each earlier hash being
    // multiplied by 31 before the next is added.
    int result = token.hashCode() * 31 + user.hashCode();
    result = result * 31 + currentRentals.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "TokenUserCurrentRentals(token=" + token + ", user=" + user + ", currentRentals=" + currentRentals + ")";
  }
}
