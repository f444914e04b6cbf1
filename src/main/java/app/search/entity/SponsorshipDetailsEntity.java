/*
 * Holds the sponsorship fields parsed by Gson, any of which may be null, and maps them to a
 * SponsorshipDetails with every null replaced by an empty string. equals, hashCode and toString
 * cover all four fields and handle null values.
 */
package app.search.entity;

import app.mobility.model.SponsorshipDetails;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SponsorshipDetailsEntity {

    @SerializedName("url")
    private String url;
    @SerializedName("description")
    private String description;
    @SerializedName("avatar")
    private String avatarUrl;
    @SerializedName("image")
    private String imageUrl;

    /**
     * Each field is copied into a local before its null check, so the domain object never receives
     * null while the fields themselves stay unchanged.
     */
    public SponsorshipDetails mapToDomain() {
        String url = this.url;
        if (url == null) {
            url = "";
        }
        String description = this.description;
        if (description == null) {
            description = "";
        }
        String avatarUrl = this.avatarUrl;
        if (avatarUrl == null) {
            avatarUrl = "";
        }
        String imageUrl = this.imageUrl;
        if (imageUrl == null) {
            imageUrl = "";
        }
        return new SponsorshipDetails(url, description, avatarUrl, imageUrl);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SponsorshipDetailsEntity)) return false;
        SponsorshipDetailsEntity that = (SponsorshipDetailsEntity) obj;
        if (!Intrinsics.areEqual(this.url, that.url)) return false;
        if (!Intrinsics.areEqual(this.description, that.description)) return false;
        if (!Intrinsics.areEqual(this.avatarUrl, that.avatarUrl)) return false;
        if (!Intrinsics.areEqual(this.imageUrl, that.imageUrl)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = 0;
        // Starts at 0 and folds in each field with multiplier 31, a null field counting as 0; for
        // example, all four fields null give 0, and a lone non-null imageUrl gives exactly its own
        // hash.
        result = prime * result + ((this.url == null) ? 0 : this.url.hashCode());
        result = prime * result + ((this.description == null) ? 0 : this.description.hashCode());
        result = prime * result + ((this.avatarUrl == null) ? 0 : this.avatarUrl.hashCode());
        result = prime * result + ((this.imageUrl == null) ? 0 : this.imageUrl.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "SponsorshipDetailsEntity(url=" + this.url + ", description=" + this.description + ", avatarUrl=" + this.avatarUrl + ", imageUrl=" + this.imageUrl + ')';
    }

}
