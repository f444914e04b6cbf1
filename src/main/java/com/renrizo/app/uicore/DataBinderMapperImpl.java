/*
 * Resolves a layout resource id and an inflated root view to the binding class for one of six
 * sheet and toolbar layouts. Each id is first reduced to a local index through layoutIdMap. The
 * root view's tag is then checked against the expected "layout/<name>_0" string before the binding
 * is built. An unknown id yields null, while a known id with a missing or mismatched tag throws.
 * collectDependencies adds the base adapters mapper so the data binding runtime also consults it.
 */
package com.renrizo.app.uicore;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

import app.resourceids.LayoutIds;

import app.sheets.BottomInfoViewBindingImpl;
import app.sheets.BottomSheetButtonsBindingImpl;
import app.sheets.BottomSheetLabelBindingImpl;
import app.sheets.ToolbarBackBindingImpl;
import app.sheets.ToolbarCloseBindingImpl;
import app.sheets.ToolbarMainBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each layout resource id to a local index 1 to 6 used by the switch in getDataBinder().
   * SparseIntArray.get returns 0 for a missing key, so 0 means "not handled here".
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(6);

  static {
    layoutIdMap.put(LayoutIds.bottomInfoView, 1);
    layoutIdMap.put(LayoutIds.bottomSheetButtons, 2);
    layoutIdMap.put(LayoutIds.bottomSheetLabel, 3);
    layoutIdMap.put(LayoutIds.toolbarBack, 4);
    layoutIdMap.put(LayoutIds.toolbarClose, 5);
    layoutIdMap.put(LayoutIds.toolbarMain, 6);
  }

  /**
   * Returns one extra mapper, the library's base adapters mapper, so ids not covered here can
   * still be resolved through it.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unknown layoutId maps to 0 and goes straight to the null return without touching the
    // view's tag.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so a known layout on an untagged view fails with
      // RuntimeException rather than IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag for its layout. For example, LayoutIds.toolbarBack
      // gives index 4, and a tag of "layout/toolbar_back_0" builds ToolbarBackBindingImpl, while
      // "layout/toolbar_back_1" throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/bottom_info_view_0".equals(tag)) {
            return new BottomInfoViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_info_view is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/bottom_sheet_buttons_0".equals(tag)) {
            return new BottomSheetButtonsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_buttons is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/bottom_sheet_label_0".equals(tag)) {
            return new BottomSheetLabelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_label is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/toolbar_back_0".equals(tag)) {
            return new ToolbarBackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_back is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/toolbar_close_0".equals(tag)) {
            return new ToolbarCloseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_close is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/toolbar_main_0".equals(tag)) {
            return new ToolbarMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_main is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Returns null for a null or empty array and for any layout id. For a known id it only checks
   * that the first view carries a tag, throwing if it does not, and it builds no binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
