/*
 * Immutable-by-convention data for a details row (view type 2), set up through the nested Builder
 * and read directly by ItemListAdapter when binding. Resource ids and itemId use -1 to mean unset,
 * and strings use null. The adapter shows a string resource in preference to the plain string for
 * both labels, and uses checked to decide whether the row is clickable and shows its arrow.
 */
package app.list;

import com.renrizo.app.R;

public class InfoItem extends ListItem {

    /**
     * When true, ItemListAdapter makes the row clickable and shows its arrow.
     */
    public boolean checked;
    public String text;
    /**
     * Passed to onInfoClick to identify which row was tapped; it defaults to -1.
     */
    public int itemId;
    public int iconResId;
    public String secondaryText;
    public int secondaryTextResId;
    public int secondaryIconResId;
    /**
     * Unlike the other ids it never defaults to -1, so the adapter always has a color to apply to
     * the value text.
     */
    public int secondaryTextColorResId;

    /**
     * Copies every builder field, so later changes to the builder do not affect an item that is
     * already built.
     */
    public InfoItem(Builder builder) {
        // view type of the details row
        super(2);
        itemId = builder.itemId;
        checked = builder.checked;
        text = builder.text;
        textResId = builder.textResId;
        iconResId = builder.iconResId;
        secondaryText = builder.secondaryText;
        secondaryTextResId = builder.secondaryTextResId;
        secondaryIconResId = builder.secondaryIconResId;
        secondaryTextColorResId = builder.secondaryTextColorResId;
    }

    /**
     * Each setter returns the builder for chaining, and any field left unset keeps its default.
     */
    public static class Builder {
        private int itemId = -1;
        private boolean checked = false;
        private String text = null;
        private int textResId = -1;
        private int iconResId = -1;
        private String secondaryText = null;
        private int secondaryTextResId = -1;
        private int secondaryIconResId = -1;
        /**
         * The default color resource is applied even when the row has no secondary text.
         */
        private int secondaryTextColorResId = R.color.memberships_text_default;

        public InfoItem build() {
            return new InfoItem(this);
        }

        public Builder setChecked(boolean checked) {
            this.checked = checked;
            return this;
        }

        public Builder setTextResId(int textResId) {
            this.textResId = textResId;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setIconResId(int iconResId) {
            this.iconResId = iconResId;
            return this;
        }

        public Builder setItemId(int itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setSecondaryTextResId(int secondaryTextResId) {
            this.secondaryTextResId = secondaryTextResId;
            return this;
        }

        public Builder setSecondaryText(String secondaryText) {
            this.secondaryText = secondaryText;
            return this;
        }

        public Builder setSecondaryTextColorResId(int secondaryTextColorResId) {
            this.secondaryTextColorResId = secondaryTextColorResId;
            return this;
        }

        public Builder setSecondaryIconResId(int secondaryIconResId) {
            this.secondaryIconResId = secondaryIconResId;
            return this;
        }
    }
}
