/*
 * Concrete binding that finds the layout's views by id and tracks pending work with a dirty flag.
 * The public constructor has ViewDataBinding.mapBindings fill a five-slot array, with slot 0 for
 * the root and slots 1 to 4 for the ids registered in viewsWithIds. The private constructor casts
 * those slots into the base-class fields. invalidateAll sets the flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.ViewIds;

public class LayoutBindingImpl extends LayoutBinding {
  private final FrameLayout rootLayout;
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    // Each value is the array slot where mapBindings places that view, so these indexes must match
    // the casts in the private constructor.
    viewsWithIds.put(ViewIds.container, 1);
    viewsWithIds.put(ViewIds.tvTitle, 2);
    viewsWithIds.put(ViewIds.tvText, 3);
    viewsWithIds.put(ViewIds.icon, 4);
  }

  private long dirtyFlags = -1L;

  public LayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The size 5 is the root plus the four mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
  }

  private LayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[4] is the icon and bindings[1] the container, as registered in the static block.
    super(bindingComponent, root, 0, (ImageView) bindings[4], (FrameLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // The binding has no observable fields, so no field change ever asks for a rebind.
    return false;
  }


  // executeBindings runs the data binding for one pass.
  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }
}
