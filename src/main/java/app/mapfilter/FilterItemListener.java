/*
 * Callback through which filter item views report a checked or unchecked state for an id.
 */
package app.mapfilter;

public interface FilterItemListener {
    void setItemChecked(int id, boolean checked);
}
