/*
 * Abstract base for a two-button data binding. It holds both buttons plus the protected live
 * rental data and timer listener, which subclasses write in setLiveData and setPresenter and read
 * when a button is clicked.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import booking.BookingRental;
import rental.BookingTimerListener;

public abstract class DualButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  /**
   * Read by the subclass at click time; while it or its value is null, clicks are dropped.
   */
  protected LiveData<BookingRental> mLiveData;

  protected BookingTimerListener mPresenter;

  protected DualButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  public abstract void setLiveData(@Nullable LiveData<BookingRental> liveData);

  public abstract void setPresenter(@Nullable BookingTimerListener presenter);
}
