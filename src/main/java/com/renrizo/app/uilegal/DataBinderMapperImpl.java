/*
 * Resolves this module's two legal layouts to their binding classes. layoutIds turns a resource id
 * into local code 1 or 2, and the switch checks the root view's tag for that code and builds the
 * matching binding. collectDependencies lists the four mappers this module depends on, in a fixed
 * order.
 */
package com.renrizo.app.uilegal;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.binding.ButtonMenuBindingImpl;
import app.binding.FragmentTermsBindingImpl;

import app.resourceids.LayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Codes are nonzero because SparseIntArray.get returns 0 for absent keys, which means "not
     * ours". The constant names do not follow the layouts: code 1 is legal_details_fragment and
     * code 2 is legal_fragment.
     */
    private static final int LAYOUT_FRAGMENTTERMS = 1;

    private static final int LAYOUT_BUTTONMENUFRAGMENT = 2;

    private static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(LayoutIds.legal_details_fragment, LAYOUT_FRAGMENTTERMS);
        layoutIds.put(LayoutIds.legal_fragment, LAYOUT_BUTTONMENUFRAGMENT);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.renrizo.app.uicore.DataBinderMapperImpl());
        result.add(new com.renrizo.app.uinavigation.DataBinderMapperImpl());
        result.add(new com.renrizo.app.uitopnotification.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: LayoutIds.legal_fragment gives 2. With tag "layout/legal_fragment_0" that
        // yields a ButtonMenuBindingImpl. An unlisted id gives 0 and falls through to null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A root without a tag cannot be matched to a layout, so the call throws rather than
            // returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_FRAGMENTTERMS: {
                    if ("layout/legal_details_fragment_0".equals(tag)) {
                        return new FragmentTermsBindingImpl(bindingComponent, view);
                    }
                    // A tag belonging to another layout throws instead of building a binding
                    // against the wrong view tree.
                    throw new IllegalArgumentException("The tag for legal_details_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_BUTTONMENUFRAGMENT: {
                    if ("layout/legal_fragment_0".equals(tag)) {
                        return new ButtonMenuBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for legal_fragment is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        // The array overload only checks the first view's tag and returns null whenever it does
        // not throw.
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
