package sso;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What an SSO login hands over to sign-up when the user has no account yet: the names and email
 * the identity provider gave, its registration token, the affiliation and the network to join.
 * Missing values are null.
 */
public final class SsoData implements Parcelable {
    public static final Parcelable.Creator<SsoData> CREATOR = new Parcelable.Creator<SsoData>() {
        // Reads the fields in the order writeToParcel writes them.
        @Override
        public SsoData createFromParcel(Parcel in) {
            return new SsoData(in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readInt());
        }

        @Override
        public SsoData[] newArray(int size) {
            return new SsoData[size];
        }
    };

    private final String firstName;
    private final String lastName;
    private final String email;
    private final String registrationToken;
    private final String affiliation;
    private final int networkId;

    public SsoData(String firstName, String lastName, String email, String registrationToken,
                   String affiliation, int networkId) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.registrationToken = registrationToken;
        this.affiliation = affiliation;
        this.networkId = networkId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    /** The token the registration request sends as authentication_registration_token. */
    public String getRegistrationToken() {
        return registrationToken;
    }

    public int getNetworkId() {
        return networkId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(firstName);
        out.writeString(lastName);
        out.writeString(email);
        out.writeString(registrationToken);
        out.writeString(affiliation);
        out.writeInt(networkId);
    }
}
