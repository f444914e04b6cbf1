/*
 * Inflates one how-to step row into this linear layout and gives it three resource ids as its
 * binding model. The layout decides how the image, header and message ids are shown. StepData is a
 * value type whose equality, hash and string form all use the same three ids.
 */
package bottomsheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import databinding.RideBottomSheetHowToItemBinding;

public final class HowToStepView
        extends LinearLayout {
    private final RideBottomSheetHowToItemBinding binding;

    public final RideBottomSheetHowToItemBinding getBinding() {
        return this.binding;
    }

    public HowToStepView(Context context, StepData data) {
        super(context);

        // Passing this as parent with attach set to true adds the inflated row as a child right
        // away, so the view is ready once the constructor returns.
        RideBottomSheetHowToItemBinding rideBottomSheetHowToItemBinding = RideBottomSheetHowToItemBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = rideBottomSheetHowToItemBinding;
        // The model is set only here and there is no setter, so showing a different step means
        // building a new HowToStepView.
        this.binding.setModel(data);
    }

    public static final class StepData {
        private final int imageResId;
        private final int headerResId;
        private final int messageResId;

        public StepData(int imageResId, int headerResId, int messageResId) {
            this.imageResId = imageResId;
            this.headerResId = headerResId;
            this.messageResId = messageResId;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if ((other instanceof StepData)) {
                StepData stepData = (StepData)other;

                if (this.imageResId != stepData.imageResId) {
                    return false;
                } else if (this.headerResId != stepData.headerResId) {
                    return false;
                } else if (this.messageResId != stepData.messageResId) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            // Combines the ids with the usual multiplier of 31. For example, ids 1, 2 and 3 give
            // 31*(31*1+2)+3 = 1026, so two equal StepData always have equal hashes.
            return (31 * (31 * this.imageResId + this.headerResId) + this.messageResId);
        }

        public String toString() {
            return "Data(imageResId=" + this.imageResId + ", headerResId=" + this.headerResId + ", messageResId=" + this.messageResId + ')';
        }

        public int getHeaderResId() {
            return this.headerResId;
        }

        public int getImageResId() {
            return this.imageResId;
        }

        public int getMessageResId() {
            return this.messageResId;
        }
    }
}
