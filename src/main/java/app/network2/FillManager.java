package app.network2;

/**
 * Posted when refreshing the subscriptions failed; the stored networks keep their old ones.
 */
public final class FillManager {
}
