package help;

import java.util.List;

/**
 * A help category with its pages and nested categories.
 */
public final class FormActions {
    private final int id;
    private final String title;
    private final String description;
    private final String kind;
    private final List<HelpPage> pages;
    private final List<FormActions> children;

    public FormActions(int id, String title, String description, String kind, List<HelpPage> pages, List<FormActions> children) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.kind = kind;
        this.pages = pages;
        this.children = children;
    }
}
