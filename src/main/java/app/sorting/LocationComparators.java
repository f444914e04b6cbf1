/*
 * Collects Comparator implementations for sorting stations, networks, search results, vehicles,
 * cards, countries and prefill options. The three distance comparators share the static
 * distanceHelper, measuring each item's Location against a base location fixed at construction and
 * putting items without a location after those with one. The others each compare one property:
 * sponsorship, subscription state rank, name, card type or amount. Every compare method calls into
 * both items directly, so items passed in must be non-null.
 */
package app.sorting;

import android.location.Location;

import app.mobility.model.Addressable;
import app.mobility.model.Station;
import app.mobility.model.Vehicle;
import app.network4.Network;
import country.Country;
import model.PrefillOption;
import rfid.RfidCard;

import java.util.Comparator;

public final class LocationComparators {

  public static final DistanceHelper distanceHelper = new DistanceHelper();

  /**
   * Orders locations by their distance to a base location; missing locations sort last.
   */
  public static final class DistanceHelper {

    /**
     * Private, so instances can only be made inside LocationComparators, which creates the single
     * distanceHelper.
     */
    private DistanceHelper() {
    }

    /**
     * Static entry point used by the comparators below; it forwards to the private compareDistance
     * of the given instance.
     */
    public static int compareByDistance(DistanceHelper instance, Location baseLocation,
        Location locationA, Location locationB) {
      return instance.compareDistance(baseLocation, locationA, locationB);
    }

    private int compareDistance(Location baseLocation, Location locationA, Location locationB) {
      // distanceTo returns metres as a float; boxing it lets null mark a missing location.
      Float distanceA = null != locationA ? locationA.distanceTo(baseLocation) : null;
      Float distanceB = null != locationB ? locationB.distanceTo(baseLocation) : null;
      // Example: A 100 m away and B with no location gives distanceA 100 and distanceB null, so -1
      // and A sorts first; two missing locations return 0.
      if (null != distanceA && null == distanceB) return -1;
      if (null == distanceA && null == distanceB) return 0;
      if (null == distanceA) return 1;
      return Float.compare(distanceA, distanceB);
    }
  }

  //---------------------------- Comparators ----------------------------

  public static final class PlaceDistanceComparator implements Comparator<Station> {
    private final Location baseLocation;

    public PlaceDistanceComparator(Location baseLocation) {
      this.baseLocation = baseLocation;
    }

    @Override
    public int compare(Station item1, Station item2) {
      return DistanceHelper.compareByDistance(distanceHelper,
          baseLocation, item1.getLocation(),
          item2.getLocation());
    }
  }

  public static final class NetworkDistanceComparator implements Comparator<Network> {
    private final Location baseLocation;

    public NetworkDistanceComparator(Location baseLocation) {
      this.baseLocation = baseLocation;
    }

    @Override
    public int compare(Network net1, Network net2) {
      // Each network's getDetails() is dereferenced, so both networks must carry details.
      return DistanceHelper.compareByDistance(distanceHelper,
          baseLocation,
          net1.getDetails().getLocation(),
          net2.getDetails().getLocation());
    }
  }

  public static final class SearchResultDistanceComparator implements Comparator<Addressable> {
    private final Location baseLocation;

    public SearchResultDistanceComparator(Location baseLocation) {
      this.baseLocation = baseLocation;
    }

    @Override
    public int compare(Addressable search1, Addressable search2) {
      return DistanceHelper.compareByDistance(distanceHelper,
          baseLocation,
          search1.getLocation(),
          search2.getLocation());
    }
  }

  public static final class VehicleAvailabilityComparator implements Comparator<Vehicle> {

    @Override
    public int compare(Vehicle vehicle1, Vehicle vehicle2) {
      // Arguments are swapped so true sorts before false: sponsored vehicles come first, and two
      // vehicles with equal sponsorship compare as 0.
      return Boolean.compare(vehicle2.isSponsored(), vehicle1.isSponsored());
    }
  }

  public static final class NetworkStatusComparator implements Comparator<Network> {

    /**
     * Lower rank sorts first, from ACTIVE at 0 to SUSPENDED at 5; any other state gets 10 and goes
     * after all listed ones.
     */
    private int statusRank(Network network) {
      switch (network.getDetails()
          .getSubscriptionState()) {
        case ACTIVE:
          return 0;
        case PENDING:
          return 1;
        case FROZEN:
          return 2;
        case EXPIRED:
          return 3;
        case DELETED:
          return 4;
        case SUSPENDED:
          return 5;
        default:
          return 10;
      }
    }

    @Override
    public int compare(Network net1, Network net2) {
      return Integer.compare(statusRank(net1), statusRank(net2));
    }
  }

  public static final class NetworkNameComparator implements Comparator<app.network4.Network> {

    @Override
    public int compare(Network net1, Network net2){
      // net2 is compared with net1, so names sort in descending order.
      return net2.getDetails().getName().compareTo(net1.getDetails().getName());
    }
  }

  public static final class PaymentCardNameComparator implements Comparator<RfidCard> {

    @Override
    public int compare(RfidCard card1, RfidCard card2){
      // Ascending by getType() in the natural order of its compareTo.
      return card1.getType().compareTo(card2.getType());
    }
  }

  public static final class CountryNameComparator implements Comparator<Country> {

    @Override
    public int compare(Country country1, Country country2) {
      // Ascending by name via compareTo.
      return country1.getName().compareTo(country2.getName());
    }
  }

  public static final class OptionScoreComparator implements Comparator<PrefillOption> {

    @Override
    public int compare(PrefillOption opt1, PrefillOption opt2) {
      // Ascending by amount, so the smallest amount sorts first.
      return (Double.compare(opt1.getAmount(), opt2.getAmount()));
    }
  }

}
