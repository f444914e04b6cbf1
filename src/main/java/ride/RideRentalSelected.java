/*
 * Pairs a selected rental id with one of three SelectionType constants. Equality and hashing use
 * both fields, so the same id selected with a different type gives an unequal value.
 */
package ride;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Selected rental details.
 */
public final class RideRentalSelected {
    private final int id;
    @NotNull
    private final SelectionType type;

    public RideRentalSelected(int id, @NotNull SelectionType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.type = type;
    }

    public final int getId() {
        return this.id;
    }

    @NotNull
    public final SelectionType getType() {
        return this.type;
    }

    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof RideRentalSelected)) {
            return false;
        } else {
            RideRentalSelected other = (RideRentalSelected)o;
            if (!(this.id == other.id)) {
                return false;
            } else {
                return this.type == other.type;
            }
        }
    }

    /**
     * 31 times the id hash plus the enum constant's hash, matching the two fields that equals
     * compares.
     */
    public int hashCode() {
        int result = Integer.hashCode(this.id);
        return result * 31 + this.type.hashCode();
    }

    @NotNull
    public String toString() {
        return "RideRentalSelected(id=" + this.id + ", type=" + this.type + ')';
    }

    /**
     * Compared with == in equals, which is sound because each enum constant has exactly one
     * instance.
     */
    public enum SelectionType {
        SYMBOL_CLICKED,
        PAGE_CHANGED,
        STATE_UPDATED;

        private SelectionType(){
        }
    }
}
