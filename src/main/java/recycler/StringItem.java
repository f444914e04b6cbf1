/*
 * List row with an int value fixed at construction and text set later. The text stays null until
 * setText is called. It reports view type 1.
 */
package recycler;

public class StringItem implements ListItem {

    private String text;
    private int value;

    public StringItem(int value) {
        this.value = value;
    }

    @Override
    public int getType() {
        return 1;
    }

    public int getValue() {
        return this.value;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
