/*
 * Data-binding implementation for a row that shows an icon, a title and a subtitle taken from one
 * CyneRoPage item. setItem stores the page, sets dirty bit 0x1 and requests a rebind.
 * executeBindings reads the page's icon, title and description resource ids and pushes them into
 * the three views. The constructor maps four views without an id table, clears their tags and
 * invalidates everything so the first pass runs.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cynero.HelpPagerAdapter.CyneRoPage;
import app.ui.ViewBindingsKt;

public class ItemIconTextBinding extends CyneRoPageItemBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = null;

  private final LinearLayout rootLayout;

  // long field to indicate when bindings are dirty
  private long dirtyFlags = -1;

  public ItemIconTextBinding(DataBindingComponent bindingComponent, View root) {
    // With no includes and no id table, mapBindings places the views by their binding tags. Slot 0
    // holds the root LinearLayout and slots 1 to 3 hold the icon and the two texts, matching the
    // casts below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }
  private ItemIconTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        );
    this.icon.setTag(null);
    this.titleText.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only id 22 is accepted. The value must be a CyneRoPage or null; other types throw
    // ClassCastException.
    if (22 == variableId) {
      setItem((CyneRoPage) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(CyneRoPage Item) {
    this.item = Item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Each resource id starts at 0, so a null item passes 0 for the icon, title and subtitle
    // alike.
    int itemTitleRes = 0;
    int itemDescriptionRes = 0;
    int androidxDatabindingViewDataBindingSafeUnboxItemIconRes = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    CyneRoPage item = this.item;

    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        // read item?.title
        itemTitleRes = item.getTitleRes();
        // read item?.description
        itemDescriptionRes = item.getDescriptionRes();
        // read item?.icon
        androidxDatabindingViewDataBindingSafeUnboxItemIconRes = item.getIconRes();
      }
    }
    // Either bit reapplies all three views together: 0x1 comes from setItem and 0x2 from
    // invalidateAll. No field is tracked on its own.
    if ((dirtyFlags & 0x3L) != 0) {
      this.icon.setImageResource(androidxDatabindingViewDataBindingSafeUnboxItemIconRes);
      ViewBindingsKt.setTextResource(this.titleText, itemTitleRes);
      ViewBindingsKt.setTextResource(this.subtitleText, itemDescriptionRes);
    }
  }
}
