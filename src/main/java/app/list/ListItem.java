/*
 * Base row data: a view type and an optional string resource.
 */
package app.list;

public class ListItem {

    public int viewType;
    /**
     * -1 marks no string resource, and the adapter's holders check for this value.
     */
    public int textResId = -1;

    public ListItem(int viewType) {
        this.viewType = viewType;
    }
}
