package app.network2;

/**
 * Posted when loading the networks failed.
 */
public final class MarkersResetEvent {
}
