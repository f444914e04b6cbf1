/*
 * Receives a selected HelpListItem; HelpListAdapter implements it to publish selections.
 */
package app.help.list;

public interface ItemSelectionListener {
    void onItemSelected(HelpListItem helpListItem);
}
