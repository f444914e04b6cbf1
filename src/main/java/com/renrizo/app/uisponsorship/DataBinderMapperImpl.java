/*
 * Maps this module's two layout ids to their Android data-binding classes. A static SparseIntArray
 * turns a layout id into a local index of 1 or 2, and getDataBinder checks the root view's tag
 * before building the matching binding. Layouts from other modules are resolved by the three
 * mappers returned from collectDependencies.
 */
package com.renrizo.app.uisponsorship;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sponsorship.SponsorshipIds;
import sponsorshipbinding.CustomContentBinding;
import sponsorshipbinding.SponsorshipActivityBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for an id that was never put, which is why both lookups treat
   * only values above 0 as known layouts.
   */
  private static final SparseIntArray mappings = new SparseIntArray(2);

  static {
    mappings.put(SponsorshipIds.CUSTOM_CONTENT, 1);
    mappings.put(SponsorshipIds.SPONSORSHIP_ACTIVITY, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renrizo.app.uicore.DataBinderMapperImpl());
    result.add(new com.renrizo.app.uitopnotification.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SPONSORSHIP_ACTIVITY maps to 2, so a root tagged "layout/sponsorship_activity_0" yields a
    // SponsorshipActivityBindingImpl. Any other tag throws IllegalArgumentException, a missing tag
    // throws RuntimeException, and an unmapped id returns null.
    int localizedLayoutId = mappings.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/custom_content_0".equals(tag)) {
            return new CustomContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custom_content is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/sponsorship_activity_0".equals(tag)) {
            return new SponsorshipActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sponsorship_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * The multi-root variant returns null for every input; it throws only when a mapped layout's
   * first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = mappings.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
