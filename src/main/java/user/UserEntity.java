/*
 * Maps the app's User model to and from a Gson wire form. The User constructor copies each field,
 * turning the distance unit into its service-name string, and toUser rebuilds a User, turning that
 * string back through DistanceUnit. Every JSON key is fixed by SerializedName, so renaming a Java
 * field does not change the payload. Equality and hashing cover all fifteen fields.
 */
package user;

import com.google.gson.annotations.SerializedName;
import units.DistanceUnit;
import kotlin.jvm.internal.Intrinsics;
import app.model.User;

public final class UserEntity {

    /**
     * Primitive, so it is compared with != and seeds hashCode directly, unlike the nullable
     * fields.
     */
    @SerializedName("id")
    private final int id;

    @SerializedName("first_name")
    private final String firstName;

    @SerializedName("last_name")
    private final String lastName;

    @SerializedName("email")
    private final String email;

    @SerializedName("pin_code")
    private final String pinCode;

    @SerializedName("zip_code")
    private final String zipCode;

    @SerializedName("phone_number")
    private final String phoneNumber;

    @SerializedName("avatar")
    private final String avatar;

    @SerializedName("oauth_access_token")
    private final String oauthAccessToken;

    @SerializedName("rfid_card_number")
    private final String rfidCardNumber;

    /**
     * Held as the service-name string rather than a DistanceUnit; conversion happens in the User
     * constructor and in toUser.
     */
    @SerializedName("units_of_measurement")
    private final String unitsOfMeasurement;

    @SerializedName("locale")
    private final String locale;

    /**
     * Boxed Boolean, so it may be null, which equals and hashCode accept; it is passed to User
     * unchanged.
     */
    @SerializedName("terms_accepted")
    private final Boolean termsAccepted;

    @SerializedName("payment_3ds_url")
    private final String payment3dsUrl;

    @SerializedName(value = "redirect_url")
    private final String redirectUrl;

    /**
     * Stores every argument as given with no null checks, so any reference field may be null.
     */
    public UserEntity(
            int id,
            String firstName,
            String lastName,
            String email,
            String pinCode,
            String zipCode,
            String phoneNumber,
            String avatar,
            String oauthAccessToken,
            String rfidCardNumber,
            String unitsOfMeasurement,
            String locale,
            Boolean termsAccepted,
            String payment3dsUrl,
            String redirectUrl
    ) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.pinCode = pinCode;
        this.zipCode = zipCode;
        this.phoneNumber = phoneNumber;
        this.avatar = avatar;
        this.oauthAccessToken = oauthAccessToken;
        this.rfidCardNumber = rfidCardNumber;
        this.unitsOfMeasurement = unitsOfMeasurement;
        this.locale = locale;
        this.termsAccepted = termsAccepted;
        this.payment3dsUrl = payment3dsUrl;
        this.redirectUrl = redirectUrl;
    }

    /**
     * Java allows no statement before this(...), so the null check runs inside the first argument
     * through checkUser. Arguments evaluate left to right, so a null user throws there before any
     * other getter is called. The avatar, token and card values come from getters whose names
     * differ from the fields: getAvatarUrl, getOAuthTokenFromSSO and getRfidCardMember.
     */
    public UserEntity(
            User user
    ) {
        this(
                checkUser(user).getId(),
                user.getFirstName(),
                user.getLastName(),
                user.getEmail(),
                user.getPinCode(),
                user.getZipCode(),
                user.getPhoneNumber(),
                user.getAvatarUrl(),
                user.getOAuthTokenFromSSO(),
                user.getRfidCardMember(),
                user.getUnitsOfMeasurement().getServiceName(),
                user.getLocale(),
                user.getTermsAccepted(),
                user.getPayment3dsUrl(),
                user.getRedirectUrl()
        );
    }

    /**
     * Returns its argument unchanged after the non-null check so it can sit inside an expression.
     */
    private static User checkUser(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        return user;
    }

    /**
     * Only email and the access token have getters. The other fields leave the class through
     * toUser, toString or Gson's field reflection.
     */
    public final String getEmail() {
        return email;
    }

    public final String getOauthAccessToken() {
        return oauthAccessToken;
    }

    /**
     * Passes the fields in the same order the User getters supplied them, with the unit string
     * converted back by DistanceUnit.getTypeByServiceName. Every other value is handed over as
     * stored.
     */
    public final User toUser() {
        return new User(
                id,
                firstName,
                lastName,
                email,
                pinCode,
                zipCode,
                phoneNumber,
                avatar,
                oauthAccessToken,
                rfidCardNumber,
                DistanceUnit.getTypeByServiceName(unitsOfMeasurement),
                locale,
                termsAccepted,
                payment3dsUrl,
                redirectUrl
        );
    }

    /**
     * Compares id first, then each reference field with Intrinsics.areEqual, which treats two
     * nulls as equal. Returns false at the first mismatch.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserEntity)) {
            return false;
        }

        UserEntity userEntity = (UserEntity) other;

        if (id != userEntity.id) {
            return false;
        }
        if (!Intrinsics.areEqual(firstName, userEntity.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(lastName, userEntity.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(email, userEntity.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(pinCode, userEntity.pinCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(zipCode, userEntity.zipCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(phoneNumber, userEntity.phoneNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(avatar, userEntity.avatar)) {
            return false;
        }
        if (!Intrinsics.areEqual(oauthAccessToken, userEntity.oauthAccessToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(rfidCardNumber, userEntity.rfidCardNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(unitsOfMeasurement, userEntity.unitsOfMeasurement)) {
            return false;
        }
        if (!Intrinsics.areEqual(locale, userEntity.locale)) {
            return false;
        }
        if (!Intrinsics.areEqual(termsAccepted, userEntity.termsAccepted)) {
            return false;
        }
        if (!Intrinsics.areEqual(payment3dsUrl, userEntity.payment3dsUrl)) {
            return false;
        }
        return Intrinsics.areEqual(redirectUrl, userEntity.redirectUrl);
    }

    @Override
    public int hashCode() {

        // Folds fields in the same order as equals, multiplying by 31 at each step and using 0 for
        // null. For id 2 and firstName "A", the second step gives 2 * 31 + 65 = 127. The thirteen
        // remaining null fields then each multiply by 31 and add 0, wrapping on int overflow.
        int result = id;
        result = 31 * result + (firstName == null ? 0 : firstName.hashCode());
        result = 31 * result + (lastName == null ? 0 : lastName.hashCode());
        result = 31 * result + (email == null ? 0 : email.hashCode());
        result = 31 * result + (pinCode == null ? 0 : pinCode.hashCode());
        result = 31 * result + (zipCode == null ? 0 : zipCode.hashCode());
        result = 31 * result + (phoneNumber == null ? 0 : phoneNumber.hashCode());
        result = 31 * result + (avatar == null ? 0 : avatar.hashCode());
        result = 31 * result + (oauthAccessToken == null ? 0 : oauthAccessToken.hashCode());
        result = 31 * result + (rfidCardNumber == null ? 0 : rfidCardNumber.hashCode());
        result = 31 * result + (unitsOfMeasurement == null ? 0 : unitsOfMeasurement.hashCode());
        result = 31 * result + (locale == null ? 0 : locale.hashCode());
        result = 31 * result + (termsAccepted == null ? 0 : termsAccepted.hashCode());
        result = 31 * result + (payment3dsUrl == null ? 0 : payment3dsUrl.hashCode());
        result = 31 * result + (redirectUrl == null ? 0 : redirectUrl.hashCode());

        return result;
    }

    @Override
    public String toString() {
        // Labels oauthAccessToken as oAuthTokenFromSSO, rfidCardNumber as rfidCardMember and
        // termsAccepted as isTermsAccepted, so log text uses those names rather than the field
        // names.
        return "UserEntity(" +
                "id=" + id +
                ", firstName=" + firstName +
                ", lastName=" + lastName +
                ", email=" + email +
                ", pinCode=" + pinCode +
                ", zipCode=" + zipCode +
                ", phoneNumber=" + phoneNumber +
                ", avatar=" + avatar +
                ", oAuthTokenFromSSO=" + oauthAccessToken +
                ", rfidCardMember=" + rfidCardNumber +
                ", unitsOfMeasurement=" + unitsOfMeasurement +
                ", locale=" + locale +
                ", isTermsAccepted=" + termsAccepted +
                ", payment3dsUrl=" + payment3dsUrl +
                ", redirectUrl=" + redirectUrl +
                ')';
    }
}
