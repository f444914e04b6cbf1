/*
 * Carries the profile fields a user can change (name, email, phone, PIN, unit preference as a
 * plain string, and locale) as an immutable Parcelable value. UserUpdateBuilder gathers those
 * values through chainable with-methods or plain setters, and each build call produces a new
 * UserUpdate from the builder's current state. Parcelling writes and reads the seven strings in
 * one fixed order. equals, hashCode and toString, in both the value class and the builder, cover
 * the same seven fields. Any field may be null, and a builder field that is never set stays null.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserUpdate implements Parcelable {
    /**
     * The platform looks this field up by name to recreate UserUpdate objects from a Parcel.
     */
    public static final Creator<UserUpdate> CREATOR = new UserUpdateCreator();
    private final String firstName;
    private final String lastName;
    private final String email;
    private final String phoneNumber;
    private final String pinCode;
    /**
     * Unlike User, which holds a DistanceUnit, the unit preference here is a free string; this
     * class neither converts nor validates it.
     */
    private final String unitsOfMeasurement;
    private final String locale;

    public int describeContents() {
        return 0;
    }

    /**
     * Accepts null for every argument; the null checks exist only in the builder's with-methods.
     */
    public UserUpdate(String firstName, String lastName, String email, String phoneNumber, String pinCode, String unitsOfMeasurement, String locale) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.pinCode = pinCode;
        this.unitsOfMeasurement = unitsOfMeasurement;
        this.locale = locale;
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

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final String getPinCode() {
        return this.pinCode;
    }

    public final String getUnitsOfMeasurement() {
        return this.unitsOfMeasurement;
    }

    public final String getLocale() {
        return this.locale;
    }

    public String toString() {
        return "UserUpdate(firstName=" + this.firstName + ", lastName=" + this.lastName + ", email=" + this.email + ", phoneNumber=" + this.phoneNumber + ", pinCode=" + this.pinCode + ", unitsOfMeasurement=" + this.unitsOfMeasurement + ", locale=" + this.locale + ")";
    }

    /**
     * Chains the field hashes with the multiplier 31, with a null field counting as 0. Example:
     * with every field null the result is 0, and with only locale set to "a" it is 97, since
     * "a".hashCode() is 97.
     */
    public int hashCode() {
        String str = this.firstName;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.lastName;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.email;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.phoneNumber;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.pinCode;
        int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.unitsOfMeasurement;
        int hashCode6 = (hashCode5 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.locale;
        if (str7 != null) {
            i = str7.hashCode();
        }
        return hashCode6 + i;
    }

    /**
     * Compares the same seven fields that hashCode uses, so equal objects always share a hash. Two
     * null values count as equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserUpdate)) {
            return false;
        }
        UserUpdate other2 = (UserUpdate) other;
        if (!Intrinsics.areEqual(this.firstName, other2.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, other2.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, other2.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNumber, other2.phoneNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pinCode, other2.pinCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unitsOfMeasurement, other2.unitsOfMeasurement)) {
            return false;
        }
        return Intrinsics.areEqual(this.locale, other2.locale);
    }

    /**
     * The order must match UserUpdateCreator exactly. Parcel.writeString accepts null, and
     * readString returns null for it, so null fields round-trip unchanged.
     */
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.firstName);
        out.writeString(this.lastName);
        out.writeString(this.email);
        out.writeString(this.phoneNumber);
        out.writeString(this.pinCode);
        out.writeString(this.unitsOfMeasurement);
        out.writeString(this.locale);
    }

    /**
     * A mutable accumulator. Its fields change through the with-methods or the setters, and build
     * reads whatever they hold at that moment.
     */
    public static final class UserUpdateBuilder {
        private String firstName;
        private String lastName;
        private String email;
        private String phoneNumber;
        private String pinCode;
        private String unitsOfMeasurement;
        private String locale;

        /**
         * Each with-method rejects null and returns this so calls can be chained. The matching
         * plain setter accepts null, so clearing a field back to null takes the setter.
         */
        public final UserUpdateBuilder withFirstName(String firstName) {
            Intrinsics.checkNotNullParameter(firstName, "firstName");
            this.setFirstName(firstName);
            return this;
        }

        public final UserUpdateBuilder withLastName(String lastName) {
            Intrinsics.checkNotNullParameter(lastName, "lastName");
            this.setLastName(lastName);
            return this;
        }

        public final UserUpdateBuilder withEmail(String email) {
            Intrinsics.checkNotNullParameter(email, "email");
            this.setEmail(email);
            return this;
        }

        public final UserUpdateBuilder withPhoneNumber(String phoneNumber) {
            Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
            this.setPhoneNumber(phoneNumber);
            return this;
        }

        public final UserUpdateBuilder withPinCode(String pinCode) {
            Intrinsics.checkNotNullParameter(pinCode, "pinCode");
            this.setPinCode(pinCode);
            return this;
        }

        public final UserUpdateBuilder withUnitsOfMeasurement(String unitsOfMeasurement) {
            Intrinsics.checkNotNullParameter(unitsOfMeasurement, "unitsOfMeasurement");
            this.setUnitsOfMeasurement(unitsOfMeasurement);
            return this;
        }

        public final UserUpdateBuilder withLocale(String locale) {
            Intrinsics.checkNotNullParameter(locale, "locale");
            this.setLocale(locale);
            return this;
        }

        /**
         * Stores the arguments as given, with no null checks.
         */
        public UserUpdateBuilder(String firstName, String lastName, String email, String phoneNumber, String pinCode, String unitsOfMeasurement, String locale) {
            this.firstName = firstName;
            this.lastName = lastName;
            this.email = email;
            this.phoneNumber = phoneNumber;
            this.pinCode = pinCode;
            this.unitsOfMeasurement = unitsOfMeasurement;
            this.locale = locale;
        }

        // Each set bit in mask replaces the matching argument with null
        public UserUpdateBuilder(String firstName, String lastName, String email, String phoneNumber, String pinCode, String unitsOfMeasurement, String locale, int mask, DefaultConstructorMarker marker) {
            // Example: a mask of 0x24 sets the bits 4 and 0x20, so email and unitsOfMeasurement
            // become null and the other five arguments pass through unchanged. The marker argument
            // is never read; only its position in the parameter list sets this constructor apart
            // from the primary one.
            this((mask & 1) != 0 ? null : firstName, (mask & 2) != 0 ? null : lastName, (mask & 4) != 0 ? null : email, (mask & 8) != 0 ? null : phoneNumber,
                    (mask & 0x10) != 0 ? null : pinCode, (mask & 0x20) != 0 ? null : unitsOfMeasurement, (mask & 0x40) != 0 ? null : locale);
        }

        /**
         * Each call creates a new UserUpdate. Changing the builder afterwards does not alter a
         * UserUpdate already built, because its fields are final and strings cannot change.
         */
        public final UserUpdate build() {
            return new UserUpdate(firstName, lastName, email, phoneNumber, pinCode, unitsOfMeasurement, locale);
        }

        public String toString() {
            return "Builder(firstName=" + this.firstName + ", lastName=" + this.lastName + ", email=" + this.email + ", phoneNumber=" + this.phoneNumber + ", pinCode=" + this.pinCode + ", unitsOfMeasurement=" + this.unitsOfMeasurement + ", locale=" + this.locale + ")";
        }

        /**
         * Hashes the builder's current fields in the same way as UserUpdate.hashCode. Because the
         * setters change those fields, a builder's hash changes after any setter call, and it must
         * not be mutated while stored in a hash-based collection.
         */
        public int hashCode() {
            String str = this.firstName;
            int i = 0;
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            String str2 = this.lastName;
            int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
            String str3 = this.email;
            int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
            String str4 = this.phoneNumber;
            int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
            String str5 = this.pinCode;
            int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
            String str6 = this.unitsOfMeasurement;
            int hashCode6 = (hashCode5 + (str6 != null ? str6.hashCode() : 0)) * 31;
            String str7 = this.locale;
            if (str7 != null) {
                i = str7.hashCode();
            }
            return hashCode6 + i;
        }

        /**
         * Equality follows the current field values, so two builders that compared equal stop
         * doing so once one of them is changed.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UserUpdateBuilder)) {
                return false;
            }
            UserUpdateBuilder other2 = (UserUpdateBuilder) other;
            if (!Intrinsics.areEqual(this.firstName, other2.firstName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.lastName, other2.lastName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.email, other2.email)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.phoneNumber, other2.phoneNumber)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.pinCode, other2.pinCode)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.unitsOfMeasurement, other2.unitsOfMeasurement)) {
                return false;
            }
            return Intrinsics.areEqual(this.locale, other2.locale);
        }

        /**
         * The plain setters take null without complaint; the with-methods call them after their
         * own null check.
         */
        public final void setFirstName(String str) {
            this.firstName = str;
        }

        public final void setLastName(String str) {
            this.lastName = str;
        }

        public final void setEmail(String str) {
            this.email = str;
        }

        public final void setPhoneNumber(String str) {
            this.phoneNumber = str;
        }

        public final void setPinCode(String str) {
            this.pinCode = str;
        }

        public final void setUnitsOfMeasurement(String str) {
            this.unitsOfMeasurement = str;
        }

        /**
         * Passes 127, whose seven low bits cover all seven fields, so the masked constructor sets
         * every field to null.
         */
        public UserUpdateBuilder() {
            this(null, null, null, null, null, null, null, 127, null);
        }

        public final void setLocale(String str) {
            this.locale = str;
        }
    }

    public static final class UserUpdateCreator implements Creator<UserUpdate> {
        /**
         * The seven readString calls run left to right in the same order as writeToParcel writes
         * them.
         */
        public UserUpdate createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "parcel");
            return new UserUpdate(source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString());
        }

        /**
         * Returns an array of the given size filled with nulls, for the platform's use with typed
         * arrays.
         */
        public UserUpdate[] newArray(int p1) {
            return new UserUpdate[p1];
        }
    }
}
