/*
 * Callback that receives the clicked list item and its position.
 */
package app.itemlist;

import base.ListItem;

public interface ItemClickListener {
    void onItemClick(ListItem item, int position);
}
