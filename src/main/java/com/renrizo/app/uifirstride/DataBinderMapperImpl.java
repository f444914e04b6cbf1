/*
 * Maps the single first-ride info layout to its binding class. getDataBinder turns the resource id
 * into a local code through layoutIds, checks the root view's tag, and builds a LayoutBindingImpl.
 * The static initializer fills the table before any lookup can run. collectDependencies lists the
 * two mappers this module depends on.
 */
package com.renrizo.app.uifirstride;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import firstride.FirstRideLayouts;

import app.ui.binding2.LayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for absent keys, and
     * getDataBinder reads 0 as "not a layout of this module".
     */
    private static final int LAYOUT_FIRSTRIDEINFOACTIVITY = 1;

    private static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(FirstRideLayouts.first_ride_info_activity, LAYOUT_FIRSTRIDEINFOACTIVITY);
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
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_FIRSTRIDEINFOACTIVITY: {
                    // Only this exact tag string is accepted. Any other non-null tag throws
                    // instead of building a binding over a view tree of a different layout.
                    if ("layout/first_ride_info_activity_0".equals(tag)) {
                        return new LayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for first_ride_info_activity is invalid. Received: " + tag);
                }
            }
        }
        // An id that is not in layoutIds gets 0 from the lookup and ends here with null.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        // The array overload only checks the first view's tag. It builds no binding and returns
        // null whenever it does not throw.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
