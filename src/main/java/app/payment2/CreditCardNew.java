/*
 * Carries the full data entered for a new card as an immutable Parcelable value: holder names,
 * number, expiry month and year, verification code and a network id. All seven fields take part in
 * equals and hashCode. The private CreateCard creator reads them back from a Parcel in the same
 * order writeToParcel writes them. Expiry parts are kept as strings, so no numeric range is
 * enforced here.
 */
package app.payment2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class CreditCardNew implements Parcelable {
    private final String firstName;
    private final String lastName;
    private final String month;
    private final String number;
    private final int networkId;
    private final String verificationCode;
    private final String year;
    /**
     * Android resolves this field by the name CREATOR when unparcelling, so its name and its
     * public static modifiers must stay.
     */
    public static final Creator<CreditCardNew> CREATOR = new CreateCard();



    /**
     * Stores each argument as given; no field is checked for null, format or length.
     */
    public CreditCardNew(final int networkId , String firstName, String lastName,
                         String number,
                         String month,
                         String year,
                         String verificationCode) {
        super();
        this.networkId = networkId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.number = number;
        this.month = month;
        this.year = year;
        this.verificationCode = verificationCode;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMonth() {
        return month;
    }

    @Override
    public  int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof CreditCardNew)) {
            return false;
        } else {
            CreditCardNew v = (CreditCardNew)other;
            if(this.networkId != v.networkId) {
                return false;
            } else if(!Intrinsics.areEqual(this.firstName, v.firstName)) {
                return false;
            } else if(!Intrinsics.areEqual(this.lastName, v.lastName)) {
                return false;
            } else if(!Intrinsics.areEqual(this.number, v.number)) {
                return false;
            } else if(!Intrinsics.areEqual(this.month, v.month)) {
                return false;
            } else if(!Intrinsics.areEqual(this.year, v.year)) {
                return false;
            } else if(!Intrinsics.areEqual(this.verificationCode, v.verificationCode)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int getNetworkId() {
        return networkId;
    }

    public String getNumber() {
        return number;
    }

    @Override
    public int hashCode() {
        // Combines the fields in the same order as equals with multiplier 31, so equal objects
        // hash alike; each string field is dereferenced here, so hashing needs all of them to be
        // non-null.
        int result = Integer.hashCode(this.networkId);
        result = result * 31 + this.firstName.hashCode();
        result = result * 31 + this.lastName.hashCode();
        result = result * 31 + this.number.hashCode();
        result = result * 31 + this.month.hashCode();
        result = result * 31 + this.year.hashCode();
        result = result * 31 + this.verificationCode.hashCode();
        return result;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public String getYear() {
        return year;
    }


    @Override
    public String toString() {
        return "CreditCardNew(networkId=" + this.networkId + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", number=" + this.number + ", month=" + this.month + ", year=" + this.year + ", verificationCode=" + this.verificationCode + ")";
    }



    @Override
    public void writeToParcel(Parcel  out, int flags) {
       Intrinsics.checkNotNullParameter(out, "out");
       // The write order is networkId, firstName, lastName, number, month, year, verificationCode,
       // and it must match the read order in CreateCard; swapping two writes would silently move
       // one string into another field.
       out.writeInt(this.networkId);
       out.writeString(this.firstName);
       out.writeString(this.lastName);
       out.writeString(this.number);
       out.writeString(this.month);
       out.writeString(this.year);
       out.writeString(this.verificationCode);
    }

    private static final class CreateCard implements Parcelable.Creator<CreditCardNew> {

        @Override
        public CreditCardNew createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so these readString calls take values from
            // the parcel in the order the constructor parameters list them.
            return new CreditCardNew(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public CreditCardNew[] newArray(int i) {
            return new CreditCardNew[i];
        }
    }
}
