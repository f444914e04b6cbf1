/*
 * Combines base ride data with the current rentals into the scan-to-unlock state: whether the
 * network supports scan to unlock, and whether one more rental may start under the network's
 * payment plan.
 */
package app.rental;

import ride.RideBaseData;
import ride.RideScanToUnlockState;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import app.payment.PaymentPlan;

import rentals.CurrentRentals;

final class EndRentalCombiner extends Lambda<RideScanToUnlockState> implements Function2<RideBaseData, CurrentRentals, RideScanToUnlockState> {
    public static final EndRentalCombiner INSTANCE = new EndRentalCombiner();

    EndRentalCombiner() {
        super(2);
    }

    @Override
    public final RideScanToUnlockState invoke(RideBaseData data, CurrentRentals rentals) {
        PaymentPlan paymentPlan = data.getNetwork().getDetails().getPaymentPlan();
        // No payment plan means no limit; with a limit of 2, one active rental allows renting and
        // two block it.
        boolean canRent = paymentPlan == null || rentals.getActiveRentals().size() < paymentPlan.getMaxKeypadBookings();

        return new RideScanToUnlockState(data.getNetwork().getDetails().hasScanToUnlockSupport(), canRent);
    }
}
