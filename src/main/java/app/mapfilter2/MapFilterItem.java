/*
 * Contract for one map filter entry with an integer type and an on/off state.
 */
package app.mapfilter2;

public interface MapFilterItem {

    void setState(int itemType, boolean enabled);

    void setEnabled(boolean enabled);

    int getType();

    void toggle();
}
