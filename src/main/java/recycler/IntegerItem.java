/*
 * List row holding one int value. It reports view type 0 so adapters can tell row kinds apart.
 */
package recycler;

public class IntegerItem implements ListItem {

    private int value;

    public IntegerItem(int value) {
        this.value = value;
    }

    @Override
    public int getType() {
        return 0;
    }

    public int getValue() {
        return this.value;
    }
}
