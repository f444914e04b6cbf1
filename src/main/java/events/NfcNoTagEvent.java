package events;

/**
 * Posted on the event bus when a tag was read that is not a supported card, or whose id could not
 * be taken.
 */
public final class NfcNoTagEvent {
}
