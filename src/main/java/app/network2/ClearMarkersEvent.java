package app.network2;

/**
 * Asks NetworkServiceManager to drop the stored networks and load them again.
 */
public final class ClearMarkersEvent {
}
