/*
 * Resolves the three report layouts to their binding classes. layoutIds turns a resource id into
 * local code 1, 2 or 3, and the switch checks the root view's tag for that code and builds the
 * matching binding. The static initializer fills the table before any lookup. collectDependencies
 * lists the three mappers this module depends on.
 */
package com.renrizo.app.uireport;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import report.ReportLayouts;

import reportbinding.ReportActivityBindingImpl;
import reportbinding.ReportItemBindingImpl;
import reportbinding.ToolbarReportBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Codes start at 1 because SparseIntArray.get returns 0 for absent keys, which getDataBinder
     * treats as "not one of ours".
     */
    private static final int LAYOUT_REPORTACTIVITY = 1;

    private static final int LAYOUT_REPORTITEM = 2;

    private static final int LAYOUT_TOOLBARREPORT = 3;

    private static final SparseIntArray layoutIds = new SparseIntArray(3);

    static {
        layoutIds.put(ReportLayouts.report_activity, LAYOUT_REPORTACTIVITY);
        layoutIds.put(ReportLayouts.report_item, LAYOUT_REPORTITEM);
        layoutIds.put(ReportLayouts.toolbar_report, LAYOUT_TOOLBARREPORT);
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
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: ReportLayouts.toolbar_report gives 3. With tag "layout/toolbar_report_0" that
        // yields a ToolbarReportBindingImpl. Any id outside the three entries gives 0 and returns
        // null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A root without a tag cannot be matched to a layout, so the call throws instead of
            // returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_REPORTACTIVITY: {
                    if ("layout/report_activity_0".equals(tag)) {
                        return new ReportActivityBindingImpl(bindingComponent, view);
                    }
                    // A tag from another layout throws here, so no binding is ever built over a
                    // mismatched view tree. The same rule holds in the two cases below.
                    throw new IllegalArgumentException("The tag for report_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_REPORTITEM: {
                    if ("layout/report_item_0".equals(tag)) {
                        return new ReportItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for report_item is invalid. Received: " + tag);
                }
                case  LAYOUT_TOOLBARREPORT: {
                    if ("layout/toolbar_report_0".equals(tag)) {
                        return new ToolbarReportBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for toolbar_report is invalid. Received: " + tag);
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
        // The array overload only checks the first view's tag. It builds nothing and returns null
        // whenever it does not throw.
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
