/*
 * Data-binding implementation for a header with a title text and a container of views, whose only
 * variable is the Boolean enabled. setEnabled stores the value, marks bit 0x1 dirty and asks for a
 * rebind. executeBindings then shows or hides the whole root LinearLayout from that value. The
 * constructor maps three views, casts slots 1 and 2 into the inherited fields, and invalidates
 * everything so the first pass runs.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.R;
import app.ui.ViewBindingsKt;

public class HeaderContainerBinding extends RideBottomSheetHowToBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.header_text_view, 1);
    viewsWithIds.put(R.id.views_container_linear_layout, 2);
  }

  private final LinearLayout rootLayout;

  // long field to indicate when bindings are dirty
  private long dirtyFlags = -1;

  @SuppressWarnings("unchecked")
  public HeaderContainerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }
  private HeaderContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (LinearLayout) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 means a full refresh and bit 0x1 a changed enabled value. executeBindings tests
      // the mask 0x3, so either bit reapplies the visibility.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 14 is accepted; its value must be a Boolean or null, and any other type
    // throws ClassCastException.
    if (14 == variableId) {
      setEnabled((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEnabled(Boolean Enabled) {
    this.enabled = Enabled;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Boolean enabled = this.enabled;

    boolean androidxDatabindingViewDataBindingSafeUnboxEnabled = false;
    if ((dirtyFlags & 0x3L) != 0) {
      // safeUnbox turns a null enabled into false, which hides the root layout.
      androidxDatabindingViewDataBindingSafeUnboxEnabled = ViewDataBinding.safeUnbox(enabled);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindingsKt.setVisible(this.rootLayout, androidxDatabindingViewDataBindingSafeUnboxEnabled);
    }
  }
}
