/*
 * Concrete data binding for a ride bottom-sheet page. It pushes three variables (pending,
 * bottomSheet and viewModel) into child views and into three included layouts. Each setter stores
 * its value, sets a dirty bit and requests a rebind. executeBindings then reads and clears the
 * bits under the object lock, and updates only the views whose bits are set, before running the
 * included bindings. Change events from the included bindings also set bits through onFieldChange,
 * and the 0x40 bit forces every branch.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.R;
import interaction.ClickListener;
import ride.RideRental;

public class RideBottomSheetBindingImpl extends RideBottomSheetViewPagerItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Nine binding slots: indexes 0 and 1 are the two LinearLayouts, and slots 6 to 8 hold
    // included layouts. Slot 0 includes one layout at index 6, and slot 1 includes two at indexes
    // 7 and 8.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, new String[]{"ride_bottom_sheet_rental_info"}, new int[]{6}, new int[]{R.layout.ride_bottom_sheet_rental_info});
    sIncludes.setIncludes(1, new String[]{"ride_bottom_sheet_vehicle_info", "ride_bottom_sheet_route_info"}, new int[]{7, 8}, new int[]{R.layout.ride_bottom_sheet_vehicle_info, R.layout.ride_bottom_sheet_route_info});
    sViewsWithIds = null;
  }

  private final LinearLayout mboundView1;
  private final LinearLayout mboundView2;
  /**
   * Dirty bits are 0x1, 0x2 and 0x4 for the three included bindings, 0x8 for viewModel, 0x10 for
   * bottomSheet, 0x20 for pending and 0x40 for a full refresh. Starting at -1 sets every bit until
   * the constructor's invalidateAll narrows the value to 0x40.
   */
  private long mDirtyFlags = -1L;

  public RideBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root using the nine-slot table above and fills the array that the private
    // constructor then reads by fixed index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private RideBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the count of local observable fields, matching the three cases in onFieldChange.
    super(bindingComponent, root, 3, (databinding.ViewModelBinding) bindings[7]
        , (com.renrizo.app.ui.ride.view.bottomsheet.RideBottomSheetEndRideView) bindings[3]
        , (com.renrizo.app.ui.ride.view.bottomsheet.RideBottomSheetHowToView) bindings[4]
        , (com.renrizo.app.ui.ride.view.bottomsheet.RideBottomSheetOnHoldView) bindings[2]
        , (databinding.AbstractProfileBinding) bindings[6]
        , (com.renrizo.app.uicore.view.bottomsheet.BottomSheetButtonsView) bindings[5]
        , (databinding.RideTripInfoBinding) bindings[8]
        );
    // setContainedBinding links each included binding to this one so that it is rebound along with
    // it.
    setContainedBinding(headerLayout);
    this.endRideView.setTag(null);
    this.howToView.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[0];
    this.mboundView1.setTag(null);
    this.mboundView2 = (LinearLayout) bindings[1];
    this.mboundView2.setTag(null);
    this.onHoldView.setTag(null);
    setContainedBinding(detailsLayout);
    this.buttonsView.setTag(null);
    setContainedBinding(footerLayout);
    // setRootTag stores this binding on the root view, and invalidateAll queues the first full
    // bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: any specific bits are replaced by the full-refresh bit, which
        // every branch mask in executeBindings includes (0x60, 0x50 and 0x48 all contain 0x40).
        mDirtyFlags = 0x40L;
    }
    // The included bindings are invalidated too, so they rebind their own views and do not just
    // receive new variables.
    detailsLayout.invalidateAll();
    headerLayout.invalidateAll();
    footerLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Read under the lock because setters and change callbacks write mDirtyFlags under it; the
        // included bindings are asked only after the lock is released.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (detailsLayout.hasPendingBindings()) {
        return true;
    }
    if (headerLayout.hasPendingBindings()) {
        return true;
    }
    if (footerLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setPending(@Nullable Boolean Pending) {
    this.mPending = Pending;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    // Notifies observers of this binding that the property with this id changed, then schedules
    // executeBindings.
    notifyPropertyChanged(12);
    super.requestRebind();
  }
  @Override
  public void setBottomSheet(@Nullable RideRental BottomSheet) {
    this.mBottomSheet = BottomSheet;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable ClickListener ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids 0 to 2 are the included bindings. Only fieldId 0, the all-properties id, sets a
    // bit, and returning true makes the library request a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeRentalInfo((databinding.ViewModelBinding) object, fieldId);
      case 1 :
        return onChangeVehicleInfo((databinding.AbstractProfileBinding) object, fieldId);
      case 2 :
        return onChangeRouteInfo((databinding.RideTripInfoBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeRentalInfo(databinding.ViewModelBinding RentalInfo, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
      return true;
    }
    return false;
  }
  private boolean onChangeVehicleInfo(databinding.AbstractProfileBinding VehicleInfo, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
      return true;
    }
    return false;
  }
  private boolean onChangeRouteInfo(databinding.RideTripInfoBinding RouteInfo, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
          }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The bits are copied and cleared under the lock, so a setter that runs during this pass sets
    // fresh bits for the next pass instead of losing them.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ClickListener viewModel = mViewModel;
    boolean buttonsEnabled = false;
    RideRental bottomSheet = mBottomSheet;
    java.lang.Boolean pending = mPending;

    // 0x60 means pending or a full refresh. safeUnbox maps a null pending to false, so the buttons
    // stay disabled until a value arrives. After setPending(true) alone the flags are 0x20, so
    // only the two 0x60 branches run.
    if ((dirtyFlags & 0x60L) != 0) {
      buttonsEnabled = safeUnbox(pending);
    }
    // 0x50 means bottomSheet or a full refresh; the same RideRental goes to the three child views
    // and to all three included bindings.
    if ((dirtyFlags & 0x50L) != 0) {
        headerLayout.setViewModel(bottomSheet);
      this.endRideView.setRideRental(bottomSheet);
      this.howToView.setRideRental(bottomSheet);
      this.onHoldView.setRideRental(bottomSheet);
        detailsLayout.setViewModel(bottomSheet);
        footerLayout.setTripInfo(bottomSheet);
    }
    if ((dirtyFlags & 0x60L) != 0) {
      this.endRideView.setButtonsEnabled(buttonsEnabled);
      this.onHoldView.setButtonsEnabled(buttonsEnabled);
      this.buttonsView.setButtonsEnabled(buttonsEnabled);
    }
    // 0x48 means viewModel or a full refresh. For example, setViewModel alone yields 0x8, so only
    // the click listeners are reassigned.
    if ((dirtyFlags & 0x48L) != 0) {
      this.endRideView.setViewOnClickListener(viewModel);
      this.onHoldView.setViewOnClickListener(viewModel);
      this.buttonsView.setViewOnClickListener(viewModel);
    }
    // The included bindings are executed on every pass, whatever the bits, so their own pending
    // changes are flushed now.
    executeBindingsOn(detailsLayout);
    executeBindingsOn(headerLayout);
    executeBindingsOn(footerLayout);
  }
}
