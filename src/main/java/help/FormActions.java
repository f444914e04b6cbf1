package help;

import android.os.Parcel;
import android.os.Parcelable;

import helpcontent.HelpNode;

import java.util.ArrayList;
import java.util.List;

/**
 * A help category with its pages and nested categories.
 */
public final class FormActions implements HelpNode {
    public static final Parcelable.Creator<FormActions> CREATOR = new Parcelable.Creator<FormActions>() {
        @Override
        public FormActions createFromParcel(Parcel parcel) {
            // Reads in the order writeToParcel writes.
            int id = parcel.readInt();
            String title = parcel.readString();
            String description = parcel.readString();
            String kind = parcel.readString();
            List<HelpPage> pages = new ArrayList<>();
            parcel.readTypedList(pages, HelpPage.CREATOR);
            List<FormActions> children = new ArrayList<>();
            parcel.readTypedList(children, FormActions.CREATOR);
            return new FormActions(id, title, description, kind, pages, children);
        }

        @Override
        public FormActions[] newArray(int size) {
            return new FormActions[size];
        }
    };

    private final int id;
    private final String title;
    private final String description;
    private final String kind;
    private final List<HelpPage> pages;
    private final List<FormActions> children;

    public FormActions(int id, String title, String description, String kind, List<HelpPage> pages, List<FormActions> children) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.kind = kind;
        this.pages = pages;
        this.children = children;
    }

    public final String getTitle() {
        return this.title;
    }

    public final List<HelpPage> getPages() {
        return this.pages;
    }

    public final List<FormActions> getChildren() {
        return this.children;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.id);
        parcel.writeString(this.title);
        parcel.writeString(this.description);
        parcel.writeString(this.kind);
        parcel.writeTypedList(this.pages);
        parcel.writeTypedList(this.children);
    }
}
