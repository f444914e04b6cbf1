/*
 * Picks one of two small map icons for a bike type, each pairing an image name with a resource id;
 * free-floating bikes get their own icon and every other type shares the no-collapsed one.
 */
package app.map.bike;

import kotlin.jvm.internal.Intrinsics;

public enum BikeSmallIcon {
	FREE_FLOATING("bike-free_floating-small", 2131231038),
	NO_COLLAPSED("bike-no-collapsed-small", 2131231043);

	private final String imageName;
	private final int resId;

	BikeSmallIcon(String imageName, int resId) {
		this.imageName = imageName;
		this.resId = resId;
	}

	public final String getImageName() {
		return imageName;
	}

	public final int getResId() {
		return resId;
	}


	public static final BikeSmallIconFactory FACTORY = new BikeSmallIconFactory();


	public static final class BikeSmallIconFactory {

		private BikeSmallIconFactory() {}

		public final BikeSmallIcon getIcon(BikeType type) {
			Intrinsics.checkNotNullParameter(type, "type");

			return type == BikeType.FREE_FLOATING ? FREE_FLOATING : NO_COLLAPSED;
		}
	}
}
