package app.list;

public class CheckboxItem extends ListItem {
    public int id;
    /**
     * Initial switch state only. Later toggles go to onCheckChanged and are not stored here.
     */
    boolean checked;

    public CheckboxItem(int id, int textResId, boolean checked) {
        // view type of the switch row
        super(4);
        this.id = id;
        this.textResId = textResId;
        this.checked = checked;
    }
}
