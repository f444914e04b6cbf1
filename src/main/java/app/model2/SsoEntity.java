/*
 * Gson-mapped single sign-on entry holding a name and a URL, with value equality and a mapToDomain
 * conversion to Sso. Either field may be null.
 */
package app.model2;

import app.domain.Sso;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SsoEntity {
    @SerializedName("name")
    private String name;
    @SerializedName("url")
    private String url;

    public final Sso mapToDomain() {
        return new Sso(name, url);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SsoEntity)) {
            return false;
        } else {
            SsoEntity entity = (SsoEntity) other;
            if (!Intrinsics.areEqual(this.name, entity.name)) {
                return false;
            }
            return Intrinsics.areEqual(this.url, entity.url);
        }
    }

    @Override
    public int hashCode() {
        String value = this.name;
        int urlHash = 0;
        int fieldHash;
        if (value == null) {
            fieldHash = 0;
        } else {
            fieldHash = value.hashCode();
        }

        int result = fieldHash * 31;
        value = this.url;
        fieldHash = urlHash;
        if (value != null) {
            fieldHash = value.hashCode();
        }

        return result + fieldHash;
    }

    @Override
    public String toString() {
        // The label reads SSOEntity rather than the class name.
        return "SSOEntity(name=" + this.name + ", url=" + this.url + ")";
    }
}
