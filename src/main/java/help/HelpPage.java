package help;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A help page as listed under its category.
 */
public final class HelpPage implements Parcelable {
    public static final Parcelable.Creator<HelpPage> CREATOR = new Parcelable.Creator<HelpPage>() {
        @Override
        public HelpPage createFromParcel(Parcel parcel) {
            return new HelpPage(parcel.readInt(), parcel.readString());
        }

        @Override
        public HelpPage[] newArray(int size) {
            return new HelpPage[size];
        }
    };

    private final int id;
    private final String title;

    public HelpPage(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public final int getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.id);
        parcel.writeString(this.title);
    }
}
