/*
 * Abstract data-binding base for a ride hold status card. It holds the action button, a
 * ConstraintLayout, four text views and a Group, plus slots for a LiveData of BookingRental and a
 * BookingTimerListener. setLiveData and setViewModel are left for concrete subclasses to
 * implement. mLiveData and mViewModel are the protected fields for those two values; the base
 * class itself only keeps views handed to its constructor.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import booking.BookingRental;
import rental.BookingTimerListener;

public abstract class RideHoldStatusBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView fourthText;

  /**
   * A ConstraintLayout Group, which applies visibility changes to all the views it references at
   * once.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Held as LiveData rather than a plain BookingRental, so the current booking is read from it
   * when needed.
   */
  protected LiveData<BookingRental> mLiveData;

  protected BookingTimerListener mViewModel;

  protected RideHoldStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView duration, @NonNull ConstraintLayout constraintLayout, TextView firstText,
      TextView secondText, TextView thirdText, @NonNull TextView fourthText,
      @NonNull Group group, @NonNull LinearLayout buttonLayout, @NonNull Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.constraintLayout = constraintLayout;
    this.fourthText = fourthText;
    this.group = group;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  public abstract void setLiveData(@Nullable LiveData<BookingRental> liveData);

  public abstract void setViewModel(@Nullable BookingTimerListener viewModel);
}
