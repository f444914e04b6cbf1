/*
 * Groups a user, a token and a subscription state into one immutable value, all three required
 * non-null. equals compares user and token with Kotlin's null-safe equality. The subscription
 * state, however, is compared by reference, so two states match only when they are the same
 * instance. hashCode still uses the state's own hashCode, so equal values hash alike.
 */
package app.network.model;

import auth.Token;
import app.network4.NetworkSubscription.SubscriptionState;
import app.model.User;

import kotlin.jvm.internal.Intrinsics;

public final class UserTokenSubscriptionState {

  private final User user;
  private final Token token;
  private final SubscriptionState subscriptionState;

  public UserTokenSubscriptionState(User user, Token token, SubscriptionState subscriptionState) {
    Intrinsics.checkNotNullParameter(user, "user");
    Intrinsics.checkNotNullParameter(token, "token");
    Intrinsics.checkNotNullParameter(subscriptionState, "subscriptionState");
    this.user = user;
    this.token = token;
    this.subscriptionState = subscriptionState;
  }

  public SubscriptionState getSubscriptionState() {
    return subscriptionState;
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
    if (!(obj instanceof UserTokenSubscriptionState)) return false;
    UserTokenSubscriptionState that = (UserTokenSubscriptionState) obj;
    if (!Intrinsics.areEqual(user, that.user)) return false;
    if (!Intrinsics.areEqual(token, that.token)) return false;
    if (subscriptionState != that.subscriptionState) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // The hash is user's hash times 961, plus token's hash times 31, plus the state's hash, with
    // int overflow wrapping silently.
    int result = user.hashCode() * 31 + token.hashCode();
    result = result * 31 + subscriptionState.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "UserTokenSubscriptionState(user=" + user + ", token=" + token + ", subscriptionState=" + subscriptionState + ")";
  }
}
