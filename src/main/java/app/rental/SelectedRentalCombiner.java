/*
 * Builds the network areas state from the network's areas and a flag taken from the payment info
 * of the rental whose id matches the selection. RentalViewModel combines mapData, the RIDE rentals
 * and the selected-rental output through the shared instance.
 */
package app.rental;

import ride.RideBaseData;
import ride.RideNetworkAreas;
import ride.RideRentalSelected;

import app.network4.NetworkArea;

import java.util.List;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import rentals.Rental;

final class SelectedRentalCombiner extends Lambda<RideNetworkAreas> implements Function3<RideBaseData, List<? extends Rental>, RideRentalSelected, RideNetworkAreas> {
    public static final SelectedRentalCombiner INSTANCE = new SelectedRentalCombiner();

    SelectedRentalCombiner() {
        super(3);
    }

    @Override
    public final RideNetworkAreas invoke(RideBaseData data, List<? extends Rental> list, RideRentalSelected rental) {
        List<NetworkArea> areas = data.getNetwork().getAreas();

        Rental selected = null;
        for (Rental candidate : list) {
            if (candidate.getId() == rental.getId()) {
                selected = candidate;
                break;
            }
        }

        Rental.PaymentInfo paymentInfo = selected == null ? null : selected.getPaymentInfo();
        // The flag is false only when a matching rental has payment info saying it is outside the
        // system area; no match or no payment info leaves it true.
        boolean active = paymentInfo == null || paymentInfo.isInsideSystemArea();

        return new RideNetworkAreas(areas, active);
    }
}
