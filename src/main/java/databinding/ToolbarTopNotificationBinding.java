/*
 * Concrete binding for a layout that pairs a toolbar and a TopNotification with a content frame
 * under a LinearLayout root. It has no variables, so executeBindings only clears the dirty flags
 * and onFieldChange reports no change. Its real work is unpacking the four mapBindings slots into
 * the fields of TopNotificationLayoutBinding2.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.R;
import com.renrizo.app.uitopnotification.TopNotification;

import app.sheets.ToolbarBinding;

public class ToolbarTopNotificationBinding extends TopNotificationLayoutBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // The root takes slot 0, and these three id-only views take slots 1 to 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.content_frame_layout, 2);
    sViewsWithIds.put(R.id.top_notification, 3);
  }

  private long mDirtyFlags = -1L;

  public ToolbarTopNotificationBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ToolbarTopNotificationBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 is wrapped with ToolbarBinding.bind only when that view was found, otherwise toolbar
    // is null. Slot 0, the root, becomes contentLayout.
    super(bindingComponent, root, 0, (FrameLayout) bindings[2], bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null, (TopNotification) bindings[3], (LinearLayout) bindings[0]);
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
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
      // This single bit keeps hasPendingBindings true until the next executeBindings clears it,
      // even though there is nothing to bind.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
