package recycler;

/**
 * A row of a list; its type picks the view that shows it.
 */
public interface ListItem {
    int getType();
}
