/*
 * Wraps one FormActions as a list entry whose title comes from its getTitle. Equality, hashCode
 * and toString use only the wrapped data, so two entries for equal FormActions compare equal.
 */
package app.help.list;

import help.FormActions;

import kotlin.jvm.internal.Intrinsics;

public final class HelpListCategory extends HelpListItem {
    private final FormActions data;


    public HelpListCategory(FormActions data) {
        super(data.getTitle(), null);
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    public final FormActions getData() {
        return this.data;
    }

    /**
     * The type check means a HelpListPage is never equal to a category entry, even when it holds
     * the same FormActions.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof HelpListCategory)) {
            return false;
        }
        HelpListCategory helpListCategory = (HelpListCategory)object;
        if (!Intrinsics.areEqual(this.data, helpListCategory.data)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.data.hashCode();
    }

    public String toString() {
        return "HelpListCategory(data=" + this.data + ")";
    }
}
