/*
 * Abstract base for the rental how-to-start binding. It keeps the header text and the four step
 * views, and holds the booking rental's LiveData in mData. The concrete class must implement
 * setData to store and observe that LiveData.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import booking.BookingRental;
import com.renrizo.app.ui.rental.view.RentalHowToStartItemView;

public abstract class RentalHowToStartBinding extends ViewDataBinding {

    public final TextView headerText;


    public final RentalHowToStartItemView stepThree;
    public final RentalHowToStartItemView stepFour;
    public final RentalHowToStartItemView stepTwo;
    public final RentalHowToStartItemView stepOne;

    /**
     * Assigned only through setData. It may be null, in which case step one shows its PIN-code
     * variant.
     */
    protected LiveData<BookingRental> mData;

    protected RentalHowToStartBinding(Object bindingComponent, View root, int localFieldCount, ImageView arrowDownImageView, TextView headerText, RentalHowToStartItemView stepThree, RentalHowToStartItemView stepFour, RentalHowToStartItemView stepTwo, RentalHowToStartItemView stepOne) {
        super(bindingComponent, root, localFieldCount);

        this.headerText = headerText;
        this.stepThree = stepThree;
        this.stepFour = stepFour;
        this.stepTwo = stepTwo;
        this.stepOne = stepOne;
    }

    public abstract void setData(LiveData<BookingRental> data);

}
