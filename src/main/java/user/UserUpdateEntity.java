/*
 * Builds the Gson body for a user profile update from a UserUpdate, carrying seven editable fields
 * under fixed JSON keys. Unlike UserEntity, it has no id, zip code, avatar or token fields. It
 * also has no getters and no conversion back to a model; its state is read by Gson and by equals,
 * hashCode and toString.
 */
package user;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import app.model.UserUpdate;

public final class UserUpdateEntity {

    @SerializedName("first_name")
    private final String firstName;

    @SerializedName("last_name")
    private final String lastName;

    @SerializedName("email")
    private final String email;

    @SerializedName("phone_number")
    private final String phoneNumber;

    @SerializedName("pin_code")
    private final String pinCode;

    /**
     * Taken from UserUpdate already as a string, so no getServiceName conversion is applied here,
     * unlike UserEntity.
     */
    @SerializedName("units_of_measurement")
    private final String unitsOfMeasurement;

    @SerializedName("locale")
    private final String locale;

    /**
     * Stores each argument as given, so any field may be null.
     */
    public UserUpdateEntity(
            String firstName,
            String lastName,
            String email,
            String phoneNumber,
            String pinCode,
            String unitsOfMeasurement,
            String locale
    ) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.pinCode = pinCode;
        this.unitsOfMeasurement = unitsOfMeasurement;
        this.locale = locale;
    }

    /**
     * The null check sits in the first argument because nothing may precede this(...), so a null
     * userUpdate throws before getLastName or any later getter runs. Arguments follow the
     * parameter order, with phone number before PIN, which differs from UserEntity's field order.
     */
    public UserUpdateEntity(
            UserUpdate userUpdate
    ) {
        this(
                checkUserUpdate(userUpdate).getFirstName(),
                userUpdate.getLastName(),
                userUpdate.getEmail(),
                userUpdate.getPhoneNumber(),
                userUpdate.getPinCode(),
                userUpdate.getUnitsOfMeasurement(),
                userUpdate.getLocale()
        );
    }

    /**
     * Returns its argument unchanged after the check so it can be used inside the this(...) call.
     */
    private static UserUpdate checkUserUpdate(UserUpdate userUpdate) {
        Intrinsics.checkNotNullParameter(userUpdate, "userUpdate");
        return userUpdate;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserUpdateEntity)) {
            return false;
        }

        UserUpdateEntity userUpdateEntity = (UserUpdateEntity) other;

        // Compares each field with Intrinsics.areEqual, so two nulls match, and stops at the first
        // difference.
        if (!Intrinsics.areEqual(firstName, userUpdateEntity.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(lastName, userUpdateEntity.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(email, userUpdateEntity.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(phoneNumber, userUpdateEntity.phoneNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(pinCode, userUpdateEntity.pinCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(unitsOfMeasurement, userUpdateEntity.unitsOfMeasurement)) {
            return false;
        }
        return Intrinsics.areEqual(locale, userUpdateEntity.locale);
    }

    @Override
    public int hashCode() {

        // With no primitive field, the seed is firstName's hash or 0. For firstName "A" and all
        // else null, it starts at 65, and each of the six later fields multiplies by 31 and adds
        // 0.
        int result = (firstName == null ? 0 : firstName.hashCode());
        result = 31 * result + (lastName == null ? 0 : lastName.hashCode());
        result = 31 * result + (email == null ? 0 : email.hashCode());
        result = 31 * result + (phoneNumber == null ? 0 : phoneNumber.hashCode());
        result = 31 * result + (pinCode == null ? 0 : pinCode.hashCode());
        result = 31 * result + (unitsOfMeasurement == null ? 0 : unitsOfMeasurement.hashCode());
        result = 31 * result + (locale == null ? 0 : locale.hashCode());

        return result;
    }

    @Override
    public String toString() {
        return "UserUpdateEntity(" +
                "firstName=" + firstName +
                ", lastName=" + lastName +
                ", email=" + email +
                ", phoneNumber=" + phoneNumber +
                ", pinCode=" + pinCode +
                ", unitsOfMeasurement=" + unitsOfMeasurement +
                ", locale=" + locale +
                ')';
    }
}
