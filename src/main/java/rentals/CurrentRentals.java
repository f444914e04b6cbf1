package rentals;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's rentals that are not finished.
 */
public final class CurrentRentals implements Parcelable {
    private final List<Rental> rentals;

    public CurrentRentals(List<Rental> rentals) {
        this.rentals = rentals;
    }

    public final List<Rental> getItems() {
        return this.rentals;
    }

    public final List<Rental> getRentals() {
        return this.rentals;
    }

    /**
     * The rental with this id, or null when it is not among the current rentals.
     */
    public final Rental getRental(int rentalId) {
        for (Rental rental : this.rentals) {
            if (rental.getId() == rentalId) {
                return rental;
            }
        }
        return null;
    }

    /**
     * The rentals that are booked or being ridden (every category but MAIN), in list order.
     */
    public final List<Rental> getActiveRentals() {
        List<Rental> result = new ArrayList<>();
        for (Rental rental : this.rentals) {
            if (RentalCategory.of(rental.getState()) != RentalCategory.MAIN) {
                result.add(rental);
            }
        }
        return result;
    }

    /**
     * The network of the first rental; callers ask only while there is one.
     */
    public final int getNetworkId() {
        return this.rentals.get(0).getNetworkId();
    }

    /**
     * A copy in which the rental with the same id as the given one is replaced by it.
     */
    public final CurrentRentals withRental(Rental updated) {
        List<Rental> result = new ArrayList<>(this.rentals.size());
        for (Rental rental : this.rentals) {
            result.add(rental.getId() == updated.getId() ? updated : rental);
        }
        return new CurrentRentals(result);
    }

    /**
     * The rentals of the given category, in list order.
     */
    public final List<Rental> getRentals(RentalCategory category) {
        List<Rental> result = new ArrayList<>();
        for (Rental rental : this.rentals) {
            if (RentalCategory.of(rental.getState()) == category) {
                result.add(rental);
            }
        }
        return result;
    }

    /**
     * RIDE when any rental is being ridden, else BOOKING when any is booked, else MAIN.
     */
    public final RentalCategory getType() {
        if (!getRentals(RentalCategory.RIDE).isEmpty()) {
            return RentalCategory.RIDE;
        }
        return getRentals(RentalCategory.BOOKING).isEmpty() ? RentalCategory.MAIN : RentalCategory.BOOKING;
    }

    /**
     * True once a rent has gone through: there is a rental and none of them is still unlocking.
     */
    public final boolean isFinished() {
        if (this.rentals.isEmpty()) {
            return false;
        }
        for (Rental rental : this.rentals) {
            if (rental.getState() == RentalState.UNLOCKING) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The size, then each rental inline; CREATOR reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.rentals.size());
        for (Rental rental : this.rentals) {
            rental.writeToParcel(parcel, flags);
        }
    }

    public static final Parcelable.Creator<CurrentRentals> CREATOR = new Parcelable.Creator<CurrentRentals>() {

        @Override
        public CurrentRentals createFromParcel(Parcel parcel) {
            int size = parcel.readInt();
            List<Rental> rentals = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                rentals.add(Rental.CREATOR.createFromParcel(parcel));
            }
            return new CurrentRentals(rentals);
        }

        @Override
        public CurrentRentals[] newArray(int size) {
            return new CurrentRentals[size];
        }
    };
}
