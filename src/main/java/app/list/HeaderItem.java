package app.list;

/**
 * Clickable row. Its id is passed to onItemClick when it is tapped.
 */
public class HeaderItem extends ListItem {

    public int id;
    public int colorResId;

    public HeaderItem(int id, int textResId, int colorResId) {
        // view type of the clickable button row
        super(3);
        this.id = id;
        this.textResId = textResId;
        this.colorResId = colorResId;
    }
}
