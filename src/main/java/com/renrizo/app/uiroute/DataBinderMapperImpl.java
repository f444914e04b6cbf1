/*
 * Resolves a layout resource id to the generated binding class for its inflated views, acting as
 * the data binding mapper for this module. A static table maps the nine known layout ids to case
 * numbers 1 to 9. getDataBinder looks the id up, checks that the root view carries the expected
 * layout tag and constructs the matching binding. Unknown layouts yield null. collectDependencies
 * lists four further mappers, from the base adapters library and three app modules, which cover
 * other layouts.
 */
package com.renrizo.app.uiroute;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.FooterListBindingImpl;
import app.ui.binding.MainScreenBindingImpl;
import app.ui.binding.MessageRowBindingImpl;
import routebinding.RouteListItemBindingImpl;
import routebinding.RouteTypeListItemBindingImpl;
import routebinding.SetRouteTypeActivityBindingImpl;
import app.ui.binding.TitleTextBindingImpl;
import app.ui.binding.ToggleRowBindingImpl;
import app.ui.binding.ValueRowBindingImpl;

import app.resourceids.LayoutIds;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Capacity 9 matches the nine entries. Keys are layout resource ids and values are the case
   * numbers used in getDataBinder.
   */
  private static final SparseIntArray sparseLayoutIds = new SparseIntArray(9);

  static {
    sparseLayoutIds.put(LayoutIds.routeDetailsActivity, 1);
    sparseLayoutIds.put(LayoutIds.routeDetailsListItemHeader, 2);
    sparseLayoutIds.put(LayoutIds.routeDetailsListItemInfo, 3);
    sparseLayoutIds.put(LayoutIds.routeDetailsListItemPublicRoute, 4);
    sparseLayoutIds.put(LayoutIds.routeDetailsListItemRouteType, 5);
    sparseLayoutIds.put(LayoutIds.routeListActivity, 6);
    sparseLayoutIds.put(LayoutIds.routeListItem, 7);
    sparseLayoutIds.put(LayoutIds.routeTypeListItem, 8);
    sparseLayoutIds.put(LayoutIds.setRouteTypeActivity, 9);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renrizo.app.uicore.DataBinderMapperImpl());
    result.add(new com.renrizo.app.uicoremap.DataBinderMapperImpl());
    result.add(new com.renrizo.app.uitopnotification.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so the > 0 test treats any layout not in the
    // table as unknown and falls through to null.
    int localizedLayoutId = sparseLayoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      // The root view's tag names the inflated layout variant, and each case below accepts only
      // the variant with suffix _0.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: routeListItem maps to 7, so the tag must equal layout/route_list_item_0 and a
      // RouteListItemBindingImpl is returned. Any other tag throws IllegalArgumentException with
      // the received tag in the message.
      switch (localizedLayoutId) {
        case  1: {
          if ("layout/route_details_activity_0".equals(tag)) {
            return new MainScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for route_details_activity is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/route_details_list_item_header_0".equals(tag)) {
            return new TitleTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for route_details_list_item_header is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/route_details_list_item_info_0".equals(tag)) {
            return new ValueRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for route_details_list_item_info is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/route_details_list_item_public_route_0".equals(tag)) {
            return new ToggleRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for route_details_list_item_public_route is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/route_details_list_item_route_type_0".equals(tag)) {
            return new MessageRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for route_details_list_item_route_type is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/route_list_activity_0".equals(tag)) {
            return new FooterListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for route_list_activity is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/route_list_item_0".equals(tag)) {
            return new RouteListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for route_list_item is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/route_type_list_item_0".equals(tag)) {
            return new RouteTypeListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for route_type_list_item is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/set_route_type_activity_0".equals(tag)) {
            return new SetRouteTypeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for set_route_type_activity is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not handle the layout, which leaves it to the
    // other mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below is never out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = sparseLayoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      // For a known layout only the first view's tag is checked. A missing tag throws, while a
      // present tag still ends in null because no case here builds a binding from several root
      // views.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

}
