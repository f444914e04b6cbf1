package event;

/**
 * Posted on the event bus once MainActivity is bound to MainService.
 */
public final class ServiceConnectedEvent {
}
