package help;

/**
 * A help page as listed under its category.
 */
public final class HelpPage {
    private final int id;
    private final String title;

    public HelpPage(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
