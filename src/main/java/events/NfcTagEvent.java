package events;

/**
 * Posted on the event bus when an NFC tag of a supported kind is read, with its id in hex.
 */
public final class NfcTagEvent {
    private final String tagId;

    public NfcTagEvent(String tagId) {
        this.tagId = tagId;
    }

    public String getTagId() {
        return tagId;
    }
}
