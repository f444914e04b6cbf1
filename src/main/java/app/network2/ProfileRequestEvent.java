package app.network2;

/**
 * Asks NetworkServiceManager to refresh the user's subscriptions of the stored networks.
 */
public final class ProfileRequestEvent {
}
