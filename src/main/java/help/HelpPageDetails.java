package help;

import java.util.List;

/**
 * A full help page: its text and the URLs of its inline images.
 */
public final class HelpPageDetails {
    private final int id;
    private final String title;
    private final String content;
    private final String kind;
    private final boolean showMessageForm;
    private final boolean allowAttachments;
    private final List<String> images;

    public HelpPageDetails(int id, String title, String content, String kind, boolean showMessageForm, boolean allowAttachments, List<String> images) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.kind = kind;
        this.showMessageForm = showMessageForm;
        this.allowAttachments = allowAttachments;
        this.images = images;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getKind() {
        return this.kind;
    }

    public final boolean isShowMessageForm() {
        return this.showMessageForm;
    }

    public final boolean isAllowAttachments() {
        return this.allowAttachments;
    }

    public final List<String> getImages() {
        return this.images;
    }
}
