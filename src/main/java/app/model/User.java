/*
 * Holds an immutable snapshot of a user's profile, contact details, preferences and payment
 * redirect links, and lets Android pass it between components as a Parcelable. The constructor
 * stores its fifteen arguments and derives one extra field, finalRedirectUrl, from two of them.
 * equals and hashCode cover exactly those fifteen supplied fields and leave out the derived one,
 * which always follows from them. writeToParcel and UserCreator.createFromParcel must handle the
 * fields in the same order, because a Parcel stores values by position and carries no field names.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import units.DistanceUnit;
import kotlin.jvm.internal.Intrinsics;

public final class User implements Parcelable {
    /**
     * The platform finds this static field by name when it rebuilds a User from a Parcel, so it
     * has to stay public, static and final.
     */
    public static final Creator<User> CREATOR = new UserCreator();
    private final int id;
    private final String firstName;
    private final String lastName;
    private final String email;
    private final String pinCode;
    private final String zipCode;
    private final String phoneNumber;
    private final String avatarUrl;
    private final String oAuthTokenFromSSO;
    private final String rfidCardMember;
    private final DistanceUnit unitsOfMeasurement;
    private final String locale;
    /**
     * A boxed Boolean gives three states (true, false and null), which is why the parcel encoding
     * below needs an extra presence flag.
     */
    private final Boolean isTermsAccepted;

    private final String payment3dsUrl;

    private final String redirectUrl;

    /**
     * This field is never written to the Parcel; it is recomputed because createFromParcel goes
     * through the constructor.
     */
    private final String finalRedirectUrl;

    /**
     * Returns 0 because writeToParcel writes only ints and strings and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public final int getId() {
        return this.id;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getLocale() {
        return this.locale;
    }

    public final DistanceUnit getUnitsOfMeasurement() {
        return this.unitsOfMeasurement;
    }

    public final String getZipCode() {
        return this.zipCode;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final Boolean getTermsAccepted() {
        return this.isTermsAccepted;
    }

    public final String getAvatarUrl() {
        return this.avatarUrl;
    }

    public final String getRfidCardMember() {
        return this.rfidCardMember;
    }

    public final String getOAuthTokenFromSSO() {
        return this.oAuthTokenFromSSO;
    }

    public final String getPinCode() {
        return this.pinCode;
    }

    public final String getPayment3dsUrl() {
        return payment3dsUrl;
    }

    public final String getRedirectUrl() {
        return redirectUrl;
    }

    public final String getFinalRedirectUrl() {
        return finalRedirectUrl;
    }

    /**
     * Only unitsOfMeasurement is rejected when null; every other reference argument may be null.
     * Example for the derived link: payment3dsUrl null and redirectUrl "r" gives "r", while
     * payment3dsUrl "p" and redirectUrl "r" gives "p".
     */
    public User(int id, String firstName, String lastName, String email, String pinCode, String zipCode, String phoneNumber, String avatarUrl, String oAuthTokenFromSSO, String rfidCardMember, DistanceUnit unitsOfMeasurement, String locale, Boolean isTermsAccepted, String payment3dsUrl, String redirectUrl) {
        Intrinsics.checkNotNullParameter(unitsOfMeasurement, "unitsOfMeasurement");
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.pinCode = pinCode;
        this.zipCode = zipCode;
        this.phoneNumber = phoneNumber;
        this.avatarUrl = avatarUrl;
        this.oAuthTokenFromSSO = oAuthTokenFromSSO;
        this.rfidCardMember = rfidCardMember;
        this.unitsOfMeasurement = unitsOfMeasurement;
        this.locale = locale;
        this.isTermsAccepted = isTermsAccepted;
        this.payment3dsUrl = payment3dsUrl;
        this.redirectUrl = redirectUrl;
        // The 3DS payment URL takes precedence over the plain redirect URL
        this.finalRedirectUrl = payment3dsUrl != null ? payment3dsUrl : redirectUrl;
    }

    public String toString() {
        return "User(id=" + this.id + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", email=" + this.email + ", pinCode=" + this.pinCode + ", zipCode=" + this.zipCode + ", phoneNumber=" + this.phoneNumber + ", avatarUrl=" + this.avatarUrl + ", oAuthTokenFromSSO=" + this.oAuthTokenFromSSO + ", rfidCardMember=" + this.rfidCardMember + ", unitsOfMeasurement=" + this.unitsOfMeasurement + ", locale=" + this.locale + ", isTermsAccepted=" + this.isTermsAccepted + ", payment3dsUrl=" + this.payment3dsUrl + ", redirectUrl=" + this.redirectUrl + ")";
    }

    /**
     * Uses the usual 31-multiplier chain over the same fields, in the same order, that equals
     * compares, with a null field contributing 0. unitsOfMeasurement is hashed without a null
     * check because the constructor refuses null. The int products wrap on overflow, which only
     * changes the hash value.
     */
    public int hashCode() {
        int i = this.id * 31;
        String str = this.firstName;
        int i2 = 0;
        int hashCode = (i + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.lastName;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.email;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.pinCode;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.zipCode;
        int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.phoneNumber;
        int hashCode6 = (hashCode5 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.avatarUrl;
        int hashCode7 = (hashCode6 + (str7 != null ? str7.hashCode() : 0)) * 31;
        String str8 = this.oAuthTokenFromSSO;
        int hashCode8 = (hashCode7 + (str8 != null ? str8.hashCode() : 0)) * 31;
        String str9 = this.rfidCardMember;
        int hashCode9 = (((hashCode8 + (str9 != null ? str9.hashCode() : 0)) * 31) + this.unitsOfMeasurement.hashCode()) * 31;
        String str10 = this.locale;
        int hashCode10 = (hashCode9 + (str10 != null ? str10.hashCode() : 0)) * 31;
        Boolean bool = this.isTermsAccepted;
        int hashCode11 = (hashCode10 + (bool != null ? bool.hashCode() : 0)) * 31;
        String str11 = this.payment3dsUrl;
        int hashCode12 = (hashCode11 + (str11 != null ? str11.hashCode() : 0)) * 31;
        String str12 = this.redirectUrl;
        if (str12 != null) {
            i2 = str12.hashCode();
        }
        return hashCode12 + i2;
    }

    /**
     * Fields are compared in declaration order and the method returns at the first mismatch.
     * Intrinsics.areEqual treats two nulls as equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof User)) {
            return false;
        }
        User other2 = (User) other;
        if (this.id != other2.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstName, other2.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, other2.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, other2.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pinCode, other2.pinCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.zipCode, other2.zipCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNumber, other2.phoneNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avatarUrl, other2.avatarUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.oAuthTokenFromSSO, other2.oAuthTokenFromSSO)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rfidCardMember, other2.rfidCardMember)) {
            return false;
        }
        // A reference comparison is enough here because each enum constant exists as a single
        // instance.
        if (this.unitsOfMeasurement != other2.unitsOfMeasurement) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locale, other2.locale)) {
            return false;
        }
        if (!Intrinsics.areEqual(isTermsAccepted, other2.isTermsAccepted)) {
            return false;
        }
        if (!Intrinsics.areEqual(payment3dsUrl, other2.payment3dsUrl)) {
            return false;
        }
        return Intrinsics.areEqual(redirectUrl, other2.redirectUrl);
    }

    /**
     * The write order here is the contract that createFromParcel reads back. Inserting, removing
     * or reordering a write without the matching change there shifts every later value.
     */
    public void writeToParcel(Parcel out, int flags) {
        int i;
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.id);
        out.writeString(this.firstName);
        out.writeString(this.lastName);
        out.writeString(this.email);
        out.writeString(this.pinCode);
        out.writeString(this.zipCode);
        out.writeString(this.phoneNumber);
        out.writeString(this.avatarUrl);
        out.writeString(this.oAuthTokenFromSSO);
        out.writeString(this.rfidCardMember);
        // The enum travels as its constant name, and the reader turns it back with
        // DistanceUnit.valueOf. That call throws IllegalArgumentException for a name with no
        // matching constant.
        out.writeString(this.unitsOfMeasurement.name());
        out.writeString(this.locale);
        // Nullable Boolean: a presence flag (1) followed by the value, or a single 0 for null
        Boolean bool = this.isTermsAccepted;
        // Traced: true writes 1 then 1, false writes 1 then 0, and null writes a lone 0 through
        // the shared writeInt that follows.
        if (bool == null) {
            i = 0;
        } else {
            out.writeInt(1);
            i = bool.booleanValue() ? 1 : 0;
        }
        out.writeInt(i);
        out.writeString(this.payment3dsUrl);
        out.writeString(this.redirectUrl);
    }

    /**
     * Rebuilds User instances for the platform from the positional data that writeToParcel
     * produced.
     */
    public static final class UserCreator implements Creator<User> {
        @Override
        public User createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "parcel");
            // Java evaluates constructor arguments left to right, so the reads run in the same
            // order as the writes. The conditional reads a second int only when the presence flag
            // is non-zero, which mirrors the writer's null handling.
            return new User(source.readInt(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), DistanceUnit.valueOf(source.readString()), source.readString(), source.readInt() == 0 ? null : source.readInt() != 0, source.readString(), source.readString());
        }

        @Override
        public User[] newArray(int p1) {
            return new User[p1];
        }
    }
}
