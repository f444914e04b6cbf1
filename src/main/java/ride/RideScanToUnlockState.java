/*
 * Holds two independent flags, isSupported and isAvailable, as an immutable value compared over
 * both.
 */
package ride;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Support and availability of scan to unlock.
 */
public final class RideScanToUnlockState {
    private final boolean isSupported;
    private final boolean isAvailable;

    public RideScanToUnlockState(boolean isSupported, boolean isAvailable) {
        this.isSupported = isSupported;
        this.isAvailable = isAvailable;
    }

    public final boolean isAvailable() {
        return this.isAvailable;
    }

    public final boolean isSupported() {
        return this.isSupported;
    }

    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof RideScanToUnlockState)) {
            return false;
        } else {
            RideScanToUnlockState other = (RideScanToUnlockState)o;
            if (this.isSupported != other.isSupported) {
                return false;
            } else {
                return this.isAvailable == other.isAvailable;
            }
        }
    }

    /**
     * The hash is 31 for supported plus 1 for available, so both false gives 0, only available
     * gives 1, only supported gives 31 and both give 32. Each of the four combinations therefore
     * hashes differently.
     */
    public int hashCode() {
        int supportedHash = this.isSupported ? 1 : 0;
        int result = supportedHash * 31;
        int availableHash = this.isAvailable ? 1 : 0;
        return result + availableHash;
    }

    @NotNull
    public String toString() {
        return "RideScanToUnlockState(isSupported=" + this.isSupported + ", isAvailable=" + this.isAvailable + ')';
    }
}
