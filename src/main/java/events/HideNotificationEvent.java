package events;

/**
 * Posted on the event bus when the top notification is to go away, as when the network is back.
 */
public final class HideNotificationEvent {
}
