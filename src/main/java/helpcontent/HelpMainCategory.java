package helpcontent;

import android.os.Parcel;
import android.os.Parcelable;

import help.FormActions;

import java.util.ArrayList;
import java.util.List;

/**
 * The top of a network's help tree: its top-level categories, in the order the help service gave
 * them.
 */
public final class HelpMainCategory implements HelpNode {
    public static final Parcelable.Creator<HelpMainCategory> CREATOR = new Parcelable.Creator<HelpMainCategory>() {
        @Override
        public HelpMainCategory createFromParcel(Parcel parcel) {
            List<FormActions> categories = new ArrayList<>();
            parcel.readTypedList(categories, FormActions.CREATOR);
            return new HelpMainCategory(categories);
        }

        @Override
        public HelpMainCategory[] newArray(int size) {
            return new HelpMainCategory[size];
        }
    };

    private final List<FormActions> categories;

    public HelpMainCategory(List<FormActions> categories) {
        this.categories = categories;
    }

    public final List<FormActions> getCategories() {
        return this.categories;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedList(this.categories);
    }
}
