/*
 * Holds one bike as a map symbol: its ids, position, type and the names of the images it can be
 * drawn with. The vehicle-based constructor builds everything from a Vehicle, with BikeIcons
 * resolving the small, big and big-selected image names through the two icon factories. Equality
 * and hashing cover every field, so two symbols for the same bike, position, icons and type
 * compare equal.
 */
package app.map.bike;

import app.pelretia.MapSymbol;

import app.mobility.model.Vehicle;

import com.mapbox.mapboxsdk.geometry.LatLng;

import kotlin.jvm.internal.Intrinsics;

public final class BikeSymbol extends MapSymbol {

	private final int bikeId;
	private final int networkId;
	private final LatLng location;
	private final BikeIcons icons;
	private final BikeType bikeType;


	/**
	 * Image names for the small, big and big-selected drawings of a bike, plus the anchor used
	 * with the big image; the main constructor rejects null for any of the four.
	 */
	public static final class BikeIcons {
		private final String smallIconImage;
		private final String bigIconImage;
		private final String bigSelectedIconImage;
		private final String bigIconAnchor;

		public BikeIcons(String smallIconImage, String bigIconImage, String bigSelectedIconImage, String bigIconAnchor) {
			Intrinsics.checkNotNullParameter(smallIconImage, "smallIconImage");
			Intrinsics.checkNotNullParameter(bigIconImage, "bigIconImage");
			Intrinsics.checkNotNullParameter(bigSelectedIconImage, "bigSelectedIconImage");
			Intrinsics.checkNotNullParameter(bigIconAnchor, "bigIconAnchor");
			this.smallIconImage = smallIconImage;
			this.bigIconImage = bigIconImage;
			this.bigSelectedIconImage = bigSelectedIconImage;
			this.bigIconAnchor = bigIconAnchor;
		}

		public String getBigIconAnchor() {
			return this.bigIconAnchor;
		}

		/**
		 * Derives the names from type and sponsorship. For a sponsored free-floating vehicle the
		 * big image comes from code 256+16=272 and the selected one from 273; a type other than
		 * free-floating yields codes 0 and 1 whatever its sponsorship, so it gets the no-collapsed
		 * icons.
		 */
		public BikeIcons(Vehicle vehicle, BikeType bikeType, String bigIconAnchor) {
			this(
				BikeSmallIcon.FACTORY.getIcon(bikeType).getImageName(),
				BikeIcon.FACTORY.getIcon(bikeType, vehicle.isSponsored(), false).getResourceName(),
				BikeIcon.FACTORY.getIcon(bikeType, vehicle.isSponsored(), true).getResourceName(),
				bigIconAnchor
			);
		}

		public String getBigIconImage() {
			return this.bigIconImage;
		}

		public String getBigSelectedIconImage() {
			return this.bigSelectedIconImage;
		}


		public String getSmallIconImage() {
			return this.smallIconImage;
		}

		public boolean equals(Object object) {
			if (this == object) {
				return true;
			}
			if (!(object instanceof BikeIcons)) {
				return false;
			}
			BikeIcons bikeIcons = (BikeIcons)object;
			if (!Intrinsics.areEqual(this.smallIconImage, bikeIcons.smallIconImage)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.bigIconImage, bikeIcons.bigIconImage)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.bigSelectedIconImage, bikeIcons.bigSelectedIconImage)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.bigIconAnchor, bikeIcons.bigIconAnchor)) {
				return false;
			}
			return true;
		}

		public int hashCode() {
			// Chains the four strings with multiply-by-31 steps; they are all non-null from the
			// constructor, so no null guard is needed here.
			return (((this.smallIconImage.hashCode() * 31 + this.bigIconImage.hashCode()) * 31 + this.bigSelectedIconImage.hashCode()) * 31 + this.bigIconAnchor.hashCode());
		}

		public String toString() {
			return "Icons(smallIconImage=" + this.smallIconImage + ", bigIconImage=" + this.bigIconImage + ", bigSelectedIconImage=" + this.bigSelectedIconImage + ", bigIconAnchor=" + this.bigIconAnchor + ')';
		}
	}


	/**
	 * The vehicle must have a location, which becomes the LatLng; toBikeSymbols passes only
	 * vehicles whose location is non-null.
	 */
	public BikeSymbol(Vehicle vehicle, BikeType type, String bigIconAnchor) {
		this(vehicle.getId(), vehicle.getNetworkId(), new LatLng(vehicle.getLocation()), new BikeIcons(vehicle, type, bigIconAnchor), type);
	}

	public BikeSymbol(int bikeId, int networkId, LatLng location, BikeIcons icons, BikeType bikeType) {
		super("Bike");
		this.bikeId = bikeId;
		this.networkId = networkId;
		this.location = location;
		this.icons = icons;
		this.bikeType = bikeType;
	}

	public final int getBikeId() {
		return this.bikeId;
	}

	public final int getNetworkId() {
		return this.networkId;
	}

	public final BikeIcons getIcons() {
		return this.icons;
	}

	public final LatLng getLocation() {
		return this.location;
	}


	/**
	 * Compares ids, location, icons and type; unlike the constructor chain above, the
	 * five-argument constructor does not check its arguments for null, and areEqual copes with
	 * null location or icons.
	 */
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof BikeSymbol)) {
			return false;
		}
		BikeSymbol bikeSymbol = (BikeSymbol)object;
		if (this.bikeId != bikeSymbol.bikeId) {
			return false;
		}
		if (this.networkId != bikeSymbol.networkId) {
			return false;
		}
		if (!Intrinsics.areEqual(this.location, bikeSymbol.location)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.icons, bikeSymbol.icons)) {
			return false;
		}
		if (this.bikeType != bikeSymbol.bikeType) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		// Calls hashCode on location, icons and bikeType directly, so these three must be non-null
		// for a symbol to be hashed.
		return ((((this.bikeId * 31 + this.networkId) * 31 + this.location.hashCode()) * 31 + this.icons.hashCode()) * 31 + this.bikeType.hashCode());
	}

	public String toString() {
		return "Symbol(bikeId=" + this.bikeId + ", networkId=" + this.networkId + ", location=" + this.location + ", icons=" + this.icons + ", bikeType=" + this.bikeType + ')';
	}
}
