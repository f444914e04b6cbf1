/*
 * Mutable list row for a toggle with enabled and selected flags, both false at first. It reports
 * view type 2, which adapters use to pick its layout.
 */
package recycler;

public class ToggleItem implements ListItem {

    private boolean enabled;
    private boolean selected = false;

    @Override
    public int getType() {
        return 2;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
