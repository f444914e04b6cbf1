package app.map.bike;

/**
 * Any value other than FREE_FLOATING selects the no-collapsed icons.
 */
public enum BikeType {
	FREE_FLOATING,
	IN_HUB_NO_COLLAPSED,
}
