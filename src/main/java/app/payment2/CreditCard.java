/*
 * Holds a card's id, its ending digits and its network type as an immutable Android Parcelable
 * value. Equality and hashing cover all three fields. The nested CARDType creator rebuilds
 * instances from a Parcel in exactly the order writeToParcel writes them. CardType pairs each
 * network with a fixed integer code, and its Companion turns a code back into a constant, falling
 * back to UNKNOWN.
 */
package app.payment2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Model of a credit card (only contains non sensitive information)
 */
public final class CreditCard implements Parcelable {
    /**
     * Android looks up this static field by the name CREATOR when unparcelling, so it must stay
     * public and keep this name.
     */
    public static final Parcelable.Creator<CreditCard> CREATOR = new CreditCard.CARDType();
   private final int id;
   private final String endingNumber;
   private final CreditCard.CardType type;

    public CreditCard(final int id , String endingNumber, CreditCard.CardType type) {
        super();
        this.id = id;
        this.endingNumber = endingNumber;
        this.type = type;
    }


    public String getEndingNumber() {
        return endingNumber;
    };

    public CreditCard.CardType getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    @Override
    public  int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof CreditCard)) {
            return false;
        } else {
            CreditCard  that = (CreditCard)other;
            if(this.id != that.id) {
                return false;
            } else if(!Intrinsics.areEqual(this.endingNumber, that.endingNumber)) {
                return false;
            } else {
                return this.type == that.type;
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals with multiplier 31, so equal cards give
        // equal hashes; for example, id 7 starts the result at 7, and the next step is 7*31 plus
        // the ending-digits hash.
        int result = Integer.hashCode(this.id);
        result = result * 31 + this.endingNumber.hashCode();
        result = result * 31 + this.type.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "CreditCard(id=" + this.id + ", endingNumber=" + this.endingNumber + ", type=" + this.type + ")";
    }


    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order (id, ending digits, type name) is a contract with createFromParcel;
        // reordering either side puts values into the wrong fields.
        out.writeInt(this.id);
        out.writeString(this.endingNumber);
        // The type is written as its constant name, not its integer code, so renaming a constant
        // breaks parcels written before the rename.
        out.writeString(this.type.name());
    }

    public static enum CardType {
        /**
         * Codes are independent of ordinals: UNKNOWN has ordinal 0 but code -1, and VISA has
         * ordinal 1 and code 1.
         */
        UNKNOWN(-1),
        VISA(1),
        MASTERCARD(2),
        AMERICAN_EXPRESS(3),
        DISCOVER(4),
        JCB(5),
        DINERS_CLUB(6);

        public static final CreditCard.CardType.Companion Companion = new CreditCard.CardType.Companion((DefaultConstructorMarker)null);
        private final int value;
        private CardType(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker  $constructor_marker) {
                this();
            }

            // Returns the card type with the given value, or UNKNOWN when none matches.
            public final CreditCard.CardType fromValue(int value) {
                CreditCard.CardType[] types;
                int count = (types = CreditCard.CardType.values()).length;


                CreditCard.CardType temp2 = null;

                int i = 0;
                // Scans in declaration order and stops at the first match; fromValue(3) stops at
                // AMERICAN_EXPRESS, while fromValue(9) checks all seven constants and falls
                // through to UNKNOWN.
                while (i < count) {

                    CreditCard.CardType temp = types[i];

                    if (temp.getValue() == value) {
                        temp2 = temp;
                        break;
                    }
                    i++;
                }
                return temp2 != null ? temp2 : CreditCard.CardType.UNKNOWN;
            }
        }

    }

    private static final class CARDType implements Parcelable.Creator<CreditCard> {

        @Override
        public CreditCard createFromParcel(Parcel parcel) {
            // valueOf throws IllegalArgumentException when the parcelled name matches no CardType
            // constant.
            return new CreditCard(parcel.readInt(), parcel.readString(), CreditCard.CardType.valueOf(parcel.readString()));
        }

        @Override
        public CreditCard[] newArray(int size) {
            return  new CreditCard[size];
        }
    }
}
