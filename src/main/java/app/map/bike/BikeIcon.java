package app.map.bike;

import kotlin.jvm.internal.Intrinsics;

public enum BikeIcon {
	FREE_FLOATING(256, "bike-free_floating", 2131231036),
	FREE_FLOATING_SELECTED(257, "bike-free_floating-selected", 2131231037),
	FREE_FLOATING_SPONSORED(272, "bike-free_floating-sponsored", 2131231039),
	FREE_FLOATING_SPONSORED_SELECTED(273, "bike-free_floating-sponsored-selected", 2131231040),
	NO_COLLAPSED(0, "bike-no-collapsed", 2131231041),
	NO_COLLAPSED_SELECTED(1, "bike-no-collapsed-selected", 2131231042);

	private final int code;
	private final String resourceName;
	private final int resId;

	/**
	 * Codes must stay unique, since getIcon returns the first entry whose code matches.
	 */
	BikeIcon(int code, String imageName, int resId) {
		this.code = code;
		this.resourceName = imageName;
		this.resId = resId;
	}


	public static final BikeIconFactory FACTORY = new BikeIconFactory();

	public static final class BikeIconFactory {

		private BikeIconFactory() {}

		public final BikeIcon getIcon(BikeType type, boolean isSponsored, boolean isSelected) {
			Intrinsics.checkNotNullParameter(type, "type");

			// Code parts: 256 for free floating, 16 for sponsored, 1 for selected
			int code = (type == BikeType.FREE_FLOATING ? 256 : 0)
				+ (isSponsored && type == BikeType.FREE_FLOATING ? 16 : 0)
				+ (isSelected ? 1 : 0);

			BikeIcon bikeIcon = null;
			// Example: a free-floating, sponsored, selected bike gives 256 + 16 + 1 = 273, which
			// is FREE_FLOATING_SPONSORED_SELECTED.
			for (BikeIcon icon : BikeIcon.values()) {
				if (code == BikeIcon.getCode(icon)) {
					bikeIcon = icon;
					break;
				}
			}

			// Only free-floating bikes have sponsored icons, so a sponsored bike of any other type
			// uses the NO_COLLAPSED icons. FREE_FLOATING is the fallback if no code matches.
			return bikeIcon == null ? BikeIcon.FREE_FLOATING : bikeIcon;
		}
	}

	public final int getResId() {
		return resId;
	}

	public final String getResourceName() {
		return resourceName;
	}

	private static int getCode(BikeIcon icon) {
		return icon.code;
	}

}
