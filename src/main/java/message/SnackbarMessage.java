package message;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A message for a snackbar: literal text or a string resource, with an optional action label
 * resource. Each part may be null.
 */
public final class SnackbarMessage {
    private final String text;
    private final Integer messageResId;
    private final Integer actionResId;

    public SnackbarMessage(String text, Integer messageResId, Integer actionResId) {
        this.text = text;
        this.messageResId = messageResId;
        this.actionResId = actionResId;
    }

    /**
     * Default-argument form: bit 1 of mask leaves text out, bit 2 messageResId and bit 4
     * actionResId; a part left out is null.
     */
    public SnackbarMessage(String text, Integer messageResId, Integer actionResId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : text, (mask & 2) != 0 ? null : messageResId, (mask & 4) != 0 ? null : actionResId);
    }

    public final String getText() {
        return this.text;
    }

    public final Integer getMessageResId() {
        return this.messageResId;
    }

    public final Integer getActionResId() {
        return this.actionResId;
    }
}
