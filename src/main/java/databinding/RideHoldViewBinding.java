/*
 * Concrete binding for the ride hold panel. setViewModel stores a RideRental, sets bit 0 of
 * mDirtyFlags and requests a rebind. executeBindings then reads the rental's hold to fill the
 * views. The whole panel is visible only when a rental is set and the header only when the hold
 * allows extension. The message shows the hold's end time, and the action button reads either the
 * add-one-hour string or OK.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import adapters.BindingAdapters;
import ride.RideRental;

public class RideHoldViewBinding extends RideExtendHoldViewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Views that carry ids but no binding expressions are placed into slots 4 and 5 of the
    // mapBindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header_text_view, 4);
    sViewsWithIds.put(R.id.message_text_view, 5);
  }

  /**
   * Bit 0 marks a new view model and bit 1 a full rebind; invalidateAll at the end of the
   * constructor replaces this start value with 2.
   */
  private long mDirtyFlags = -1L;

  private final FrameLayout frameLayout;

  public RideHoldViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private RideHoldViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 0 to 3 hold the root and the bound views, and slots 4 and 5 the id-only views; the
    // super call takes them in its own parameter order, so slot index and parameter position
    // differ.
    super(bindingComponent, root, 0, (Button) bindings[3], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[1]);
    this.actionButton.setTag(null);
    this.frameLayout = (FrameLayout) bindings[0];
    this.frameLayout.setTag(null);
    this.headerText.setTag(null);
    this.messageText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Snapshotting and clearing the flags under the lock keeps a setViewModel call made during
    // this pass for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    RideRental viewModelHolder = this.mViewModel;
    String actionButtonText = null;
    boolean viewModelHolderNotNull = false;
    // bit 0: view model changed, bit 1: full rebind
    long viewModelDirtyFlags = dirtyFlags & 3L;
    String viewModelHolderHoldGetEndTime;
    boolean viewModelHolderIsExtendAllowed;

    // A new view model or a full rebind recomputes all four values. A null rental, or a rental
    // without a hold, falls through with isExtended false and endTime null.
    if (viewModelDirtyFlags != 0L) {
      boolean isNotNull = viewModelHolder != null;
      RideRental.Hold viewModelHolderHold;
      if (viewModelHolder != null) {
        viewModelHolderHold = viewModelHolder.getHold();
      } else {
        viewModelHolderHold = null;
      }
      boolean isExtended = false;
      String endTime = null;
      if (viewModelHolderHold != null) {
        isExtended = viewModelHolderHold.isExtendAllowed();
        endTime = viewModelHolderHold.getEndTime();
      }
      if (viewModelDirtyFlags != 0L) {
        if (isExtended) {
          dirtyFlags |= 8L;
        } else {
          dirtyFlags |= 4L;
        }
      }
      // Example: a hold with extension allowed yields the add-one-hour string and a visible
      // header. Any other case, including no rental, yields the OK string.
      actionButtonText = this.actionButton.getResources().getString(isExtended ? R.string.add_1_hour_of_hold_time : R.string.ok);
      viewModelHolderHoldGetEndTime = endTime;
      viewModelHolderIsExtendAllowed = isExtended;
      viewModelHolderNotNull = isNotNull;
    } else {
      viewModelHolderHoldGetEndTime = null;
      viewModelHolderIsExtendAllowed = false;
    }

    // Uses the same mask as viewModelDirtyFlags, so the views are written exactly when the values
    // above were computed; with a null rental the frame is hidden and the message text cleared.
    if ((dirtyFlags & 3L) != 0L) {
      TextViewBindingAdapter.setText(this.actionButton, actionButtonText);
      BindingAdapters.setVisible(this.frameLayout, viewModelHolderNotNull);
      BindingAdapters.setVisible(this.headerText, viewModelHolderIsExtendAllowed);
      TextViewBindingAdapter.setText(this.messageText, viewModelHolderHoldGetEndTime);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setViewModel(@Nullable RideRental viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    // Observers of this property id are notified before the rebind is requested.
    notifyPropertyChanged(25);
    super.requestRebind();
  }

}
