/*
 * Parcelable holder of a sign-on provider's name and URL. writeToParcel writes name then url.
 * CREATOR reads two strings back into the constructor, and because Java evaluates arguments left
 * to right, that order is kept.
 */
package app.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A single sign-on provider of a network: its name and the address that starts the sign-on.
 */
public final class Sso implements Parcelable {

    public static final Creator<Sso> CREATOR = new Creator<Sso>() {
        @Override
        public Sso createFromParcel(Parcel in) {
            return new Sso(in.readString(), in.readString());
        }

        @Override
        public Sso[] newArray(int size) {
            return new Sso[size];
        }
    };

    private final String name;
    private final String url;

    public Sso(String name, String url) {
        this.name = name;
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(url);
    }
}
