/*
 * Immutable value type for an RFID card, holding a numeric id, uid, name, print number and
 * CardType. It is Parcelable, so writeToParcel and CREATOR must agree on field order: int id, then
 * uid, name, print number, and the type's enum name. equals, hashCode and toString cover all five
 * fields. CardType pairs each constant with an integer code, and its Companion factory maps an
 * integer back to a constant, with UNKNOWN for any code that no constant has.
 */
package rfid;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RfidCard implements Parcelable {
    /**
     * Has no getter; it is read only by equals, hashCode, toString and writeToParcel.
     */
    private final String uid;
    private final String cardName;
    private final String printNumber;
    private final CardType type;
    private final int cardId;

    public static final Creator<RfidCard> CREATOR = new Creator<RfidCard>() {
        public RfidCard createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads values in the exact order writeToParcel writes them. A stored type name that
            // matches no constant makes valueOf throw, and a null string fails the constructor's
            // null checks.
            return new RfidCard(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), CardType.valueOf(parcel.readString()));
        }

        public RfidCard[] newArray(int size) {
            return new RfidCard[size];
        }
    };

    public final String getCardName() {
        return this.cardName;
    }

    public final String getPrintNumber() {
        return this.printNumber;
    }

    public final CardType getType() {
        return this.type;
    }

    public final int getCardId() {
        return this.cardId;
    }

    /**
     * The argument order puts the id first, unlike the field order. A null for any reference
     * argument throws before any field is set.
     */
    public RfidCard(int cardId, String uid, String name, String printNumber, CardType type) {
        super();
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(printNumber, "printNumber");
        Intrinsics.checkNotNullParameter(type, "type");
        this.cardId = cardId;
        this.uid = uid;
        this.cardName = name;
        this.printNumber = printNumber;
        this.type = type;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RfidCard)) {
            return false;
        } else {
            RfidCard otherCard = (RfidCard) other;
            if (this.cardId != otherCard.cardId) {
                return false;
            } else if (!Intrinsics.areEqual(this.uid, otherCard.uid)) {
                return false;
            } else if (!Intrinsics.areEqual(this.cardName, otherCard.cardName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.printNumber, otherCard.printNumber)) {
                return false;
            } else {
                return this.type == otherCard.type;
            }
        }
    }

    public int hashCode() {
        // Folds the fields with multiplier 31 in the same order as equals compares them. For
        // example, cardId 1 starts as 1*31 + uid.hashCode(). int overflow simply wraps.
        return (((this.cardId * 31 + this.uid.hashCode()) * 31 + this.cardName.hashCode()) * 31 + this.printNumber.hashCode()) * 31 + this.type.hashCode();
    }

    public String toString() {
        return "RfidCard(id=" + this.cardId + ", uid=" + this.uid + ", name=" + this.cardName + ", printNumber=" + this.printNumber + ", type=" + this.type + ")";
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.cardId);
        out.writeString(this.uid);
        out.writeString(this.cardName);
        out.writeString(this.printNumber);
        // Writes the enum name rather than getValue(), so CREATOR can read it back only while a
        // constant with that exact name exists.
        out.writeString(this.type.name());
    }

    public static enum CardType {
        UNKNOWN(-1),
        PREDEFINED(1),
        CUSTOM(2);

        public static final RfidCard.CardType.CardTypeFactory Companion = new RfidCard.CardType.CardTypeFactory(null);
        /**
         * Integer code for the type. UNKNOWN uses -1, PREDEFINED 1 and CUSTOM 2.
         */
        private final int value;

        private CardType(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }

        public static final class CardTypeFactory {
            private CardTypeFactory() {
            }

            // Falls back to UNKNOWN when no type carries the given value.
            public final RfidCard.CardType fromValue(int value) {
                RfidCard.CardType[] values = RfidCard.CardType.values();
                int length = values.length;

                int index;
                RfidCard.CardType cardType;
                // Linear scan over the constants in declaration order, and the first match wins.
                // For example, fromValue(2) returns CUSTOM.
                for (index = 0; index < length; ++index) {
                    cardType = values[index];
                    if (cardType.getValue() == value) {
                        return cardType;
                    }
                }

                // Reached only when no constant matched, so the next line yields UNKNOWN;
                // fromValue(0) ends here, for example.
                cardType = null;
                return cardType == null ? RfidCard.CardType.UNKNOWN : cardType;
            }

            // Bridge constructor used for the enum's shared instance.
            public CardTypeFactory(DefaultConstructorMarker marker) {
                this();
            }
        }
    }
}
