/*
 * Holds six values for one configurable field and carries them through Android parcels.
 * writeToParcel and CustomFieldCreator must handle the same values in the same order: name, key,
 * type by enum constant name, required as 0 or 1, options as a string list, then a count followed
 * by each payment plan id. FieldType gives each kind an int code, and its companion maps a code
 * back to a constant.
 */
package app.network4;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CustomField implements Parcelable {
    private final String name;
    private final String key;
    @NotNull
    private final FieldType type;
    private final boolean required;
    @NotNull
    private final List<String> options;
    @NotNull
    private final List<Integer> paymentPlanIds;

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        out.writeString(this.name);
        out.writeString(this.key);
        // The type is stored by constant name. The reader's FieldType.valueOf throws
        // IllegalArgumentException for a name that matches no constant, so renaming a constant
        // stops parcels carrying the old name from being read.
        out.writeString(this.type.name());
        out.writeInt(this.required ? 1 : 0);

        out.writeStringList(this.options);

        // Each id is unboxed into an int as it is written, so a null element throws
        // NullPointerException.
        final List<Integer> paymentPlanIds = this.paymentPlanIds;
        out.writeInt(paymentPlanIds.size());
        for (int i : paymentPlanIds) {
            out.writeInt(i);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CustomField> CREATOR = new CustomFieldCreator();

    private static final class CustomFieldCreator implements Parcelable.Creator<CustomField> {
        @Override
        public @Nullable CustomField createFromParcel(@NonNull Parcel parcel) {
            // Java evaluates these arguments left to right, so the reads consume the parcel in the
            // order writeToParcel wrote it. Reordering the arguments misaligns every later read.
            return new CustomField(
                    parcel.readString(),
                    parcel.readString(),
                    FieldType.valueOf(parcel.readString()),
                    parcel.readInt() != 0,
                    parcel.createStringArrayList(),
                    ((Supplier<List<Integer>>) () -> {
                        // The supplier runs immediately, so the count and ids are read in the last
                        // argument slot. Example: a count of 2 followed by 7 and 9 gives [7, 9],
                        // and a count of 0 gives an empty list.
                        int size = parcel.readInt();
                        List<Integer> paymentPlanIds = new ArrayList<>(size);
                        for (int i = 0; i != size; i++) {
                            paymentPlanIds.add(parcel.readInt());
                        }

                        return paymentPlanIds;
                    }).get()
            );
        }

        @Override
        public @Nullable CustomField[] newArray(int size) {
            return new CustomField[size];
        }
    }

    public CustomField(String name, String key, @NonNull FieldType type, boolean required, @NonNull List<String> options, @NonNull List<Integer> paymentPlanIds) {
        this.name = name;
        this.key = key;
        this.type = type;
        this.required = required;
        // The lists are kept as passed in, not copied.
        this.options = options;
        this.paymentPlanIds = paymentPlanIds;
    }

    @NotNull
    public final String getKey() {
        return this.key;
    }

    @NotNull
    public final List<String> getOptions() {
        return this.options;
    }

    @NotNull
    public final List<Integer> getPaymentPlanIds() {
        return this.paymentPlanIds;
    }

    public enum FieldType {
        UNKNOWN(-1),
        ALPHA_NUM(1),
        NUM(2),
        SELECT(3),
        DATE(4);

        private final int value;

        private FieldType(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }

        public static final FieldTypeCompanion Companion = new FieldTypeCompanion((DefaultConstructorMarker) null);

        public static final class FieldTypeCompanion {
            private FieldTypeCompanion() {
            }

            public FieldTypeCompanion(DefaultConstructorMarker marker) {
                this();
            }

            // Falls back to UNKNOWN when no type has the given value
            @NotNull
            public final FieldType fromValue(int value) {
                // Scans values() in declaration order and stops at the first code that equals
                // value. Example: 3 gives SELECT, and -1 gives UNKNOWN by matching its own code.
                FieldType[] fieldArr = FieldType.values();
                FieldType field = null;

                int i = 0;
                int n = fieldArr.length;

                while (true) {
                    if (i < n) {
                        FieldType element = fieldArr[i];

                        if (element.getValue() == value) {
                            field = element;
                            break;
                        }

                        ++i;
                        continue;
                    }
                    break;
                }

                return (field == null) ? FieldType.UNKNOWN : field;
            }
        }
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final FieldType getType() {
        return this.type;
    }

    public final boolean isRequired() {
        return this.required;
    }
}
