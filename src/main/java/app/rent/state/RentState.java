/*
 * Represents four parcelable states, each holding an optional Android Location. Rent holds nothing
 * else, MultiRent adds a CurrentRentals value, and UnlockBooked and UnlockHold add an int rental
 * id. The private constructor keeps all subclasses nested here. Each subclass writes its fields to
 * a Parcel in a fixed order, and its CREATOR reads them back in that same order, so the two
 * methods must change together. equals, hashCode and toString cover every field and accept a null
 * location.
 */
package app.rent.state;

import rentals.CurrentRentals;

import kotlin.jvm.internal.Intrinsics;

public abstract class RentState implements android.os.Parcelable {

    /**
     * Private, so only the nested classes below can extend RentState.
     */
    private RentState() {
    }

    /**
     * The plain state, holding only an optional location and no rental data.
     */
    public static final class Rent extends RentState {

        /**
         * May be null: it is stored unchecked, and both hashCode and parcelling handle null.
         */
        private final android.location.Location userLocation;

        public Rent(android.location.Location userLocation) {
            super();
            this.userLocation = userLocation;
        }

        public final android.location.Location getUserLocation() {
            return this.userLocation;
        }

        @Override
        public int describeContents() {
            // A value of 0 means no file descriptors are held in the parcelled contents.
            return 0;
        }

        @Override
        public void writeToParcel(android.os.Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // A null location is written as a null marker and read back as null by readParcelable.
            out.writeParcelable(userLocation, flags);
        }

        private static final class RentCreator implements android.os.Parcelable.Creator<Rent> {
            @Override
            public Rent createFromParcel(android.os.Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Rent's class loader is passed so that readParcelable can load the Location class
                // recorded in the parcel.
                return new Rent((android.location.Location) parcel.readParcelable(Rent.class.getClassLoader()));
            }

            @Override
            public Rent[] newArray(int size) {
                // Returns an empty array of the requested size for Parcel to fill.
                return new Rent[size];
            }
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // instanceof also rejects null, so equals(null) returns false.
            if (!(other instanceof Rent)) {
                return false;
            }
            Rent rent = (Rent) other;
            // Intrinsics.areEqual treats two null locations as equal and otherwise calls equals.
            if (!Intrinsics.areEqual(userLocation, rent.userLocation)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            android.location.Location it = this.userLocation;
            int result;
            // A null location hashes to 0, so two Rents with no location are equal and share hash
            // 0.
            result = it == null ? 0 : it.hashCode();
            return result;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Rent(userLocation=");
            sb.append(userLocation);
            sb.append(')');
            return sb.toString();
        }

        static {
            // Android looks up the public static CREATOR field when unparcelling; it is assigned
            // once when the class initialises.
            CREATOR = new RentCreator();
        }

        public static final android.os.Parcelable.Creator<Rent> CREATOR;
    }

    /**
     * Holds the current rentals together with an optional location.
     */
    public static final class MultiRent extends RentState {

        /**
         * Required: the constructor rejects null, and equals and hashCode read it without a null
         * check.
         */
        private final CurrentRentals currentRentals;

        private final android.location.Location userLocation;

        public MultiRent(CurrentRentals currentRentals, android.location.Location userLocation) {
            super();
            Intrinsics.checkNotNullParameter(currentRentals, "currentRentals");
            this.currentRentals = currentRentals;
            // userLocation is stored without a check and may be null.
            this.userLocation = userLocation;
        }

        public final CurrentRentals getCurrentRentals() {
            return this.currentRentals;
        }

        public final android.location.Location getUserLocation() {
            return this.userLocation;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(android.os.Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // CurrentRentals writes itself inline with no type header. createFromParcel must
            // therefore read it with CurrentRentals.CREATOR first, before the location.
            currentRentals.writeToParcel(out, flags);
            out.writeParcelable(userLocation, flags);
        }

        private static final class MultiRentCreator implements android.os.Parcelable.Creator<app.rent.state.RentState.MultiRent> {
            @Override
            public app.rent.state.RentState.MultiRent createFromParcel(android.os.Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new app.rent.state.RentState.MultiRent(CurrentRentals.CREATOR.createFromParcel(parcel), (android.location.Location) parcel.readParcelable(app.rent.state.RentState.MultiRent.class.getClassLoader()));
            }

            @Override
            public app.rent.state.RentState.MultiRent[] newArray(int size) {
                return new MultiRent[size];
            }
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MultiRent)) {
                return false;
            }
            MultiRent multiRent = (MultiRent) other;
            // Rentals are compared first, using their own equals, and then locations with a
            // null-aware check.
            if (!Intrinsics.areEqual(currentRentals, multiRent.currentRentals)) {
                return false;
            }
            if (!Intrinsics.areEqual(userLocation, multiRent.userLocation)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Computes 31 times the rentals hash plus the location hash, with int overflow
            // wrapping. Example: a rentals hash of 2 and a null location give 62.
            int i = (currentRentals.hashCode()) * 31;
            android.location.Location it = this.userLocation;
            int result;
            result = it == null ? 0 : it.hashCode();
            return i + result;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("MultiRent(currentRentals=");
            sb.append(currentRentals);
            sb.append(", userLocation=");
            sb.append(userLocation);
            sb.append(')');
            return sb.toString();
        }

        static {
            CREATOR = new MultiRentCreator();
        }

        public static final android.os.Parcelable.Creator<MultiRent> CREATOR;
    }

    /**
     * Holds a rental id and an optional location.
     */
    public static final class UnlockBooked extends RentState {

        /**
         * Written as a plain int, so any int value round-trips unchanged.
         */
        private final int rentalId;

        private final android.location.Location userLocation;

        public UnlockBooked(int rentalId, android.location.Location userLocation) {
            super();
            this.rentalId = rentalId;
            this.userLocation = userLocation;
        }

        public final int getRentalId() {
            return this.rentalId;
        }

        public final android.location.Location getUserLocation() {
            return this.userLocation;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(android.os.Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // The int goes first, and createFromParcel calls readInt before readParcelable to
            // match.
            out.writeInt(rentalId);
            out.writeParcelable(userLocation, flags);
        }

        private static final class UnlockBookedCreator implements android.os.Parcelable.Creator<app.rent.state.RentState.UnlockBooked> {
            @Override
            public app.rent.state.RentState.UnlockBooked createFromParcel(android.os.Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates arguments left to right, so readInt runs before readParcelable,
                // matching the write order.
                return new app.rent.state.RentState.UnlockBooked(parcel.readInt(), (android.location.Location) parcel.readParcelable(app.rent.state.RentState.UnlockBooked.class.getClassLoader()));
            }

            @Override
            public app.rent.state.RentState.UnlockBooked[] newArray(int size) {
                return new UnlockBooked[size];
            }
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UnlockBooked)) {
                return false;
            }
            UnlockBooked unlockBooked = (UnlockBooked) other;
            // Ids are compared as ints first, then locations with a null-aware check.
            if (rentalId != unlockBooked.rentalId) {
                return false;
            }
            if (!Intrinsics.areEqual(userLocation, unlockBooked.userLocation)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Example: rentalId 7 with a null location gives 217, and rentalId 0 with a null
            // location gives 0. Ids above about 69 million wrap to negative when multiplied by 31.
            int i = rentalId * 31;
            android.location.Location it = this.userLocation;
            int result;
            result = it == null ? 0 : it.hashCode();
            return i + result;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("UnlockBooked(rentalId=");
            sb.append(rentalId);
            sb.append(", userLocation=");
            sb.append(userLocation);
            sb.append(')');
            return sb.toString();
        }

        static {
            CREATOR = new UnlockBookedCreator();
        }

        public static final android.os.Parcelable.Creator<UnlockBooked> CREATOR;
    }

    /**
     * Has the same fields and parcel layout as UnlockBooked but is a separate type.
     */
    public static final class UnlockHold extends RentState {

        private final int rentalId;

        private final android.location.Location userLocation;

        public UnlockHold(int rentalId, android.location.Location userLocation) {
            super();
            this.rentalId = rentalId;
            this.userLocation = userLocation;
        }

        public final int getRentalId() {
            return this.rentalId;
        }

        public final android.location.Location getUserLocation() {
            return this.userLocation;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(android.os.Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(rentalId);
            out.writeParcelable(userLocation, flags);
        }

        private static final class UnlockHoldCreator implements android.os.Parcelable.Creator<app.rent.state.RentState.UnlockHold> {
            @Override
            public app.rent.state.RentState.UnlockHold createFromParcel(android.os.Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads the int id, then the location, matching writeToParcel.
                return new app.rent.state.RentState.UnlockHold(parcel.readInt(), (android.location.Location) parcel.readParcelable(app.rent.state.RentState.UnlockHold.class.getClassLoader()));
            }

            @Override
            public app.rent.state.RentState.UnlockHold[] newArray(int size) {
                return new UnlockHold[size];
            }
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // An UnlockBooked with the same id and location is not equal, since only UnlockHold
            // instances pass this check.
            if (!(other instanceof UnlockHold)) {
                return false;
            }
            UnlockHold unlockHold = (UnlockHold) other;
            if (rentalId != unlockHold.rentalId) {
                return false;
            }
            if (!Intrinsics.areEqual(userLocation, unlockHold.userLocation)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Uses the same formula as UnlockBooked, so equal ids and locations give equal hashes
            // across the two types even though equals returns false.
            int i = rentalId * 31;
            android.location.Location it = this.userLocation;
            int result;
            result = it == null ? 0 : it.hashCode();
            return i + result;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("UnlockHold(rentalId=");
            sb.append(rentalId);
            sb.append(", userLocation=");
            sb.append(userLocation);
            sb.append(')');
            return sb.toString();
        }

        static {
            CREATOR = new UnlockHoldCreator();
        }

        public static final android.os.Parcelable.Creator<UnlockHold> CREATOR;
    }

}
