/*
 * Wraps an inflated map-filter panel whose root is a LinearLayout, giving typed access to its two
 * group layouts and six MapFilterItemView filter rows. Callers pass the already-inflated root to
 * bind. bind resolves every child by id in a fixed order and either returns a binding holding all
 * eight views or throws on the first id it cannot find. The constructor is private and only stores
 * what bind found, so bind is the only way to get an instance.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.renrizo.app.R;
import com.renrizo.app.ui.mainmap.filters.item.MapFilterItemView;

import androidx.viewbinding.ViewBindings;

public final class DefaultItemsBinding {
  @NonNull
  public final MapFilterItemView freeFloatingBikeFilter;

  @NonNull
  public final MapFilterItemView hubAvailableFilter;

  @NonNull
  public final MapFilterItemView hubEmptyFilter;

  @NonNull
  public final LinearLayout hubBikeLayout;

  @NonNull
  public final MapFilterItemView rackAvailableFilter;

  @NonNull
  public final MapFilterItemView rackFullFilter;

  @NonNull
  public final LinearLayout rackLayout;

  @NonNull
  public final MapFilterItemView rackPublicFilter;

  private DefaultItemsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout hubBikeLayout,
      @NonNull LinearLayout rackLayout, @NonNull MapFilterItemView freeFloatingBikeFilter,
      @NonNull MapFilterItemView hubAvailableFilter, @NonNull MapFilterItemView hubEmptyFilter,
      @NonNull MapFilterItemView rackAvailableFilter, @NonNull MapFilterItemView rackFullFilter,
      @NonNull MapFilterItemView rackPublicFilter) {
    this.freeFloatingBikeFilter = freeFloatingBikeFilter;
    this.hubAvailableFilter = hubAvailableFilter;
    this.hubEmptyFilter = hubEmptyFilter;
    this.hubBikeLayout = hubBikeLayout;
    this.rackAvailableFilter = rackAvailableFilter;
    this.rackFullFilter = rackFullFilter;
    this.rackLayout = rackLayout;
    this.rackPublicFilter = rackPublicFilter;
  }

  /**
   * Each lookup casts the found view to its expected type, so an id that resolves to a view of
   * another class throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static DefaultItemsBinding bind(@NonNull View rootView) {
    // id holds the view that is being looked up, so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the error path below;
    // reaching the return means all eight views were found.
    missingId: {
      id = R.id.filters_hub_bike_linear_layout;
      LinearLayout hubBikeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (hubBikeLayout == null) {
        break missingId;
      }

      id = R.id.filters_rack_linear_layout;
      LinearLayout rackLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rackLayout == null) {
        break missingId;
      }

      id = R.id.free_floating_bike_filter_item;
      MapFilterItemView freeFloatingBikeFilter = (MapFilterItemView) ViewBindings.findChildViewById(rootView, id);
      if (freeFloatingBikeFilter == null) {
        break missingId;
      }

      id = R.id.hub_available_filter_item;
      MapFilterItemView hubAvailableFilter = (MapFilterItemView) ViewBindings.findChildViewById(rootView, id);
      if (hubAvailableFilter == null) {
        break missingId;
      }

      id = R.id.hub_empty_filter_item;
      MapFilterItemView hubEmptyFilter = (MapFilterItemView) ViewBindings.findChildViewById(rootView, id);
      if (hubEmptyFilter == null) {
        break missingId;
      }

      id = R.id.rack_available_filter_item;
      MapFilterItemView rackAvailableFilter = (MapFilterItemView) ViewBindings.findChildViewById(rootView, id);
      if (rackAvailableFilter == null) {
        break missingId;
      }

      id = R.id.rack_full_filter_item;
      MapFilterItemView rackFullFilter = (MapFilterItemView) ViewBindings.findChildViewById(rootView, id);
      if (rackFullFilter == null) {
        break missingId;
      }

      id = R.id.rack_public_filter_item;
      MapFilterItemView rackPublicFilter = (MapFilterItemView) ViewBindings.findChildViewById(rootView, id);
      if (rackPublicFilter == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout here, so bind only accepts a root of that type.
      return new DefaultItemsBinding((LinearLayout) rootView, hubBikeLayout, rackLayout,
          freeFloatingBikeFilter, hubAvailableFilter, hubEmptyFilter, rackAvailableFilter,
          rackFullFilter, rackPublicFilter);
    }
    // Reached only after a break, with id still naming the lookup that failed. For example, a
    // missing rack_full_filter_item leaves id at R.id.rack_full_filter_item, whose full resource
    // name goes into the message. Only the first missing id is reported, because the block exits
    // at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
