package app.list;

public class ActionItem extends ListItem {
    public ActionItem() {
        // view type of the header row
        super(1);
    }

    /**
     * Header row. Without a text resource, the title stays invisible.
     */
    public ActionItem(int textResId) {
        this();
        this.textResId = textResId;
    }
}
