/*
 * Visibility flag plus an optional string resource id for a full-screen state; the one-argument
 * constructor leaves the text id null, and equality covers both fields.
 */
package booking;

import kotlin.jvm.internal.Intrinsics;

public final class BookingFullScreenDetails {
	private final boolean isVisible;
	private final Integer textResId;

	public BookingFullScreenDetails(boolean isVisible, Integer textResId) {
		this.isVisible = isVisible;
		this.textResId = textResId;
	}
	public BookingFullScreenDetails(boolean isVisible) {
		this(isVisible, null);
	}

	public final Integer getTextResId() {
		return this.textResId;
	}


	public final boolean isVisible() {
		return this.isVisible;
	}


	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof BookingFullScreenDetails)) {
			return false;
		}
		BookingFullScreenDetails screenDetails = (BookingFullScreenDetails)object;
		if (this.isVisible != screenDetails.isVisible) {
			return false;
		}
		if (!Intrinsics.areEqual(this.textResId, screenDetails.textResId)) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		int bl = this.isVisible ? 1 : 0;

		// Example: visible with a null text id hashes to 1*31+0 = 31; hidden with a null text id
		// hashes to 0.
		return (bl * 31 + (this.textResId == null ? 0 : this.textResId.hashCode()));
	}

	public String toString() {
		return "BookingFullScreenDetails(isVisible=" + this.isVisible + ", textResId=" + this.textResId + ')';
	}
}
