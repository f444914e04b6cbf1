/*
 * Immutable value holding a network's name, icon URL, phone number and email for a help screen.
 * The first constructor rejects a null for any of the four fields. The second maps a possibly null
 * NetworkDetails, swapping each missing value for an empty string. Equality and hashing use all
 * four fields.
 */
package ride;

import app.network4.NetworkDetails;

import kotlin.jvm.internal.Intrinsics;

public final class CyneRoNetwork {
    private final String name;
    private final String iconUrl;
    private final String phoneNumber;
    private final String email;

    public CyneRoNetwork(String name, String iconUrl, String phoneNumber, String email) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(email, "email");
        this.name = name;
        this.iconUrl = iconUrl;
        this.phoneNumber = phoneNumber;
        this.email = email;
    }

    /**
     * Constructor for mapping fields from newtwork to help screen data.
     */
    public CyneRoNetwork(NetworkDetails network, String name) {
        // With a null network the result is (name, "", "", ""); the name is not defaulted, so a
        // null name still fails the check in the first constructor.
        this(name,
                network == null || network.getIconUrl() == null ? "" : network.getIconUrl(),
                network == null || network.getContactPhoneNumber() == null ? "" : network.getContactPhoneNumber(),
                network == null || network.getContactEmail() == null ? "" : network.getContactEmail());
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CyneRoNetwork)) return false;

        CyneRoNetwork that = (CyneRoNetwork) o;

        // Plain equals calls are used because the constructor guarantees that no field is null.
        if (!name.equals(that.name)) return false;
        if (!iconUrl.equals(that.iconUrl)) return false;
        if (!phoneNumber.equals(that.phoneNumber)) return false;
        return email.equals(that.email);
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash, so swapping two field values
        // usually changes the result.
        int result = name.hashCode();
        result = 31 * result + iconUrl.hashCode();
        result = 31 * result + phoneNumber.hashCode();
        result = 31 * result + email.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "CyneRoNetwork(" +
                "name=" + name +
                ", iconUrl=" + iconUrl +
                ", phoneNumber=" + phoneNumber +
                ", email=" + email +
                ")";
    }
}
