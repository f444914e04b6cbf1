/*
 * Binds a layout made of three included sections by finding each include root and building that
 * section's own binding with its bind(). A failed lookup reports the first missing id; a section
 * that is found but lacks its own children fails inside its nested bind instead. The default
 * section is exposed as filters and the switcher as switcherBar.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.renrizo.app.R;
import androidx.viewbinding.ViewBindings;

public final class ItemSwitcherBinding {
  @NonNull
  public final DefaultItemsBinding filters;

  @NonNull
  public final SwitcherBinding switcherBar;

  /**
   * Receives the root and the priority binding but stores neither; bind() still builds the
   * priority binding, so that section's nested bind runs.
   */
  private ItemSwitcherBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultItemsBinding defaultItems, @NonNull PriorityItemsBinding priorityItems,
      @NonNull SwitcherBinding switcher) {
    this.filters = defaultItems;
    this.switcherBar = switcher;
  }

  @NonNull
  public static ItemSwitcherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.default_items;
      View defaultItems = ViewBindings.findChildViewById(rootView, id);
      if (defaultItems == null) {
        break missingId;
      }
      DefaultItemsBinding binding_defaultItems = DefaultItemsBinding.bind(defaultItems);

      id = R.id.priority_items;
      View priorityItems = ViewBindings.findChildViewById(rootView, id);
      if (priorityItems == null) {
        break missingId;
      }
      PriorityItemsBinding binding_priorityItems = PriorityItemsBinding.bind(priorityItems);

      id = R.id.switcher;
      View switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }
      SwitcherBinding binding_switcher = SwitcherBinding.bind(switcher);

      return new ItemSwitcherBinding((LinearLayout) rootView, binding_defaultItems,
          binding_priorityItems, binding_switcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
