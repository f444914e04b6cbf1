package notification;

/**
 * What a top notification shows: its type, text (or text resource), the action its button
 * triggers, and whether it shows progress, hides by itself and needs the network. -1 marks an
 * unset number.
 */
public final class NotificationParams {
    public final int type;
    public final int actionType;
    public final int actionArg;
    public final String text;
    public final int textRes;
    public final boolean loading;
    public final boolean autoHide;
    public final boolean requireNetwork;

    public NotificationParams(int type, int actionType, int actionArg, String text, int textRes, boolean loading,
            boolean autoHide, boolean requireNetwork) {
        this.type = type;
        this.actionType = actionType;
        this.actionArg = actionArg;
        this.text = text;
        this.textRes = textRes;
        this.loading = loading;
        this.autoHide = autoHide;
        this.requireNetwork = requireNetwork;
    }
}
