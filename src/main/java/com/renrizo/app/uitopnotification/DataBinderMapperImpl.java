/*
 * Resolves data-binding objects for this module's one notification layout. A static table turns
 * the layout resource id into a local constant, and the single-view lookup checks the root view's
 * tag before it builds the binding. Ids not in the table fall through to null, and
 * collectDependencies names the two other mappers the data-binding runtime consults as well.
 */
package com.renrizo.app.uitopnotification;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import topnotificationbinding.TopNotificationBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_TOPNOTIFICATION = 1;

  /**
   * SparseIntArray.get returns 0 for a missing key, so local constants start at 1 and a value
   * above 0 means a known layout.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(1);

  static {
    LAYOUT_IDS.put(topnotification.TopNotificationLayoutRes.top_notification, LAYOUT_TOPNOTIFICATION);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renrizo.app.uicore.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_TOPNOTIFICATION: {
          // The tag must match exactly; a known layout with any other tag throws instead of
          // returning null.
          if ("layout/top_notification_0".equals(tag)) {
            return new TopNotificationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for top_notification is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // An empty or null array yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and the method returns null even for the known
      // layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
