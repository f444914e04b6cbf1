package app.help.list;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Common base of help rows. Every row exposes a title fixed at construction.
 */
public abstract class HelpListItem {
    private final String title;

    private HelpListItem(String string) {
        this.title = string;
    }

    // Subclasses pass a null marker; the hierarchy is closed like a sealed class.
    public HelpListItem(String string, DefaultConstructorMarker marker) {
        this(string);
    }

    public final String getTitle() {
        return this.title;
    }
}
