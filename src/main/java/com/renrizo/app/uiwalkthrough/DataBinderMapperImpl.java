/*
 * Resolves data-binding objects for the walkthrough's two layouts. A static table maps each layout
 * resource id to a local constant, and the single-view lookup checks the root view's tag against
 * the expected name before it builds the activity or page binding. Unknown ids return null, and
 * collectDependencies lists the other mappers that the runtime consults as well.
 */
package com.renrizo.app.uiwalkthrough;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.onboarding.OnboardingLayouts;

import walkthroughbinding.WalkthroughActivityBindingImpl;
import walkthroughbinding.WalkthroughPageBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_WALKTHROUGHACTIVITY = 1;

  private static final int LAYOUT_WALKTHROUGHPAGE = 2;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the constants 1 and 2 stay distinguishable
   * from not found.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(2);

  static {
    // layoutPageItem is the id the activity inflates with setContentView, so its cast to the
    // activity binding depends on this entry.
    LAYOUT_IDS.put(OnboardingLayouts.layoutPageItem, LAYOUT_WALKTHROUGHACTIVITY);
    LAYOUT_IDS.put(OnboardingLayouts.layoutPageDetail, LAYOUT_WALKTHROUGHPAGE);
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
      // Each case requires its exact tag; a mismatched tag throws rather than falling back to
      // null.
      switch(localizedLayoutId) {
        case  LAYOUT_WALKTHROUGHACTIVITY: {
          if ("layout/walkthrough_activity_0".equals(tag)) {
            return new WalkthroughActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for walkthrough_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WALKTHROUGHPAGE: {
          if ("layout/walkthrough_page_0".equals(tag)) {
            return new WalkthroughPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for walkthrough_page is invalid. Received: " + tag);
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
      // Only the first view's tag is checked, and the method returns null for every layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
