package events;

/**
 * Posted on the event bus when the network is lost.
 */
public final class NetworkErrorEvent {
}
