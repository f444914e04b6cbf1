/*
 * Data-binding implementation for a screen that wraps content in a LinearLayout with an included
 * back toolbar, a content frame and a top notification. The static tables tell mapBindings where
 * each view lands in the bindings array, and the constructor casts those slots into the base-class
 * fields. Invalidation, pending checks and execution are all forwarded to the included toolbar
 * binding. It holds no variables of its own, so executeBindings only clears its flags and runs the
 * toolbar's bindings.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.R;
import com.renrizo.app.uitopnotification.TopNotification;
import app.sheets.ToolbarBackBinding;

public class ContentTopNotificationBinding extends BaseTopNotificationBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;

  static {
    // There are four slots: 0 is the root LinearLayout, 1 the toolbar_back binding included under
    // the view in slot 0, 2 the content frame and 3 the top notification. mapBindings is called
    // with the same count of 4.
    includes = new ViewDataBinding.IncludedLayouts(4);
    includes.setIncludes(0, new String[] {"toolbar_back"}, new int[] {1}, new int[] {R.layout.toolbar_back});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.content_frame_layout, 2);
    viewsWithIds.put(R.id.top_notification, 3);
  }

  private final LinearLayout rootLayout;

  // long field to indicate when bindings are dirty
  private long dirtyFlags = -1;

  @SuppressWarnings("unchecked")
  public ContentTopNotificationBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }
  private ContentTopNotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[2]
        , (ToolbarBackBinding) bindings[1]
        , (TopNotification) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Links the included toolbar binding to this one before invalidateAll below, which invalidates
    // the toolbar as well.
    setContainedBinding(toolbarBack);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    toolbarBack.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarBack.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the observed toolbarBack; a change with fieldId 0 sets bit 0x1 and reports
    // true, and any other field id reports false.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarBack((ToolbarBackBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarBack(ToolbarBackBinding ToolbarBack, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }

    ViewDataBinding.executeBindingsOn(toolbarBack);
  }
}
