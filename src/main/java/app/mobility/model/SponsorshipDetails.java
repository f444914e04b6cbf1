/*
 * Immutable holder of four sponsorship strings plus a hasAnyContent flag computed once in the
 * constructor. The flag is neither parceled nor compared. createFromParcel feeds the four strings
 * back through the constructor, which recomputes it, and equals and hashCode use only the strings.
 */
package app.mobility.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class SponsorshipDetails implements Parcelable {
    private final String url;
    public final String getUrl() {
        return this.url;
    }

    private final String description;
    public final String getDescription() {
        return this.description;
    }

    private final String avatarUrl;
    public final String getAvatarUrl() {
        return this.avatarUrl;
    }

    private final String imageUrl;
    public final String getImageUrl() {
        return this.imageUrl;
    }

    /**
     * True when at least one of url, description or imageUrl has non-zero length. For example, a
     * description of length 5 with url and imageUrl of length 0 yields true.
     */
    private final boolean hasAnyContent;

    /**
     * url, description and imageUrl are dereferenced immediately, so a null in any of them fails
     * construction. hashCode additionally requires avatarUrl to be non-null.
     */
    public SponsorshipDetails(String url, String description, String avatarUrl, String imageUrl) {
        super();
        this.url = url;
        this.description = description;
        this.avatarUrl = avatarUrl;
        this.imageUrl = imageUrl;
        // the avatar alone does not count as content
        this.hasAnyContent = this.url.length() > 0 || this.description.length() > 0 || this.imageUrl.length() > 0;
    }

    public final boolean hasAnyContent() {
        return this.hasAnyContent;
    }

    /**
     * Compares only the four strings; hasAnyContent is a function of them and needs no separate
     * check.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SponsorshipDetails)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, ((SponsorshipDetails) object).url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, ((SponsorshipDetails) object).description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avatarUrl, ((SponsorshipDetails) object).avatarUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, ((SponsorshipDetails) object).imageUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the four string hashes with multiplier 31 in field order, matching the fields that
        // equals compares.
        int result = this.url.hashCode();
        result = (result * 31 + this.description.hashCode()) * 31 + this.avatarUrl.hashCode();
        result = result * 31 + this.imageUrl.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "SponsorshipDetails(url=" + this.url + ", description=" + this.description + ", avatarUrl=" + this.avatarUrl + ", imageUrl=" + this.imageUrl + ')';
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // No field names are stored in the parcel, so this write order alone identifies each
        // string for the reader.
        parcel.writeString(this.url);
        parcel.writeString(this.description);
        parcel.writeString(this.avatarUrl);
        parcel.writeString(this.imageUrl);
    }

    public static final Parcelable.Creator<SponsorshipDetails> CREATOR = new Parcelable.Creator<SponsorshipDetails>(){

        @Override
        public SponsorshipDetails createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the four readString calls consume url,
            // description, avatarUrl and imageUrl in the order they were written.
            return new SponsorshipDetails(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public SponsorshipDetails[] newArray(int size) {
            return new SponsorshipDetails[size];
        }

    };
}
