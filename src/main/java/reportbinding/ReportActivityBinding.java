/*
 * Declares the typed view references of the report screen's layout and a static inflate that
 * builds them. The subclass fills every field once in its constructor; the screen code then reads
 * the fields directly, and the included toolbar comes as its own binding.
 */
package reportbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renrizo.app.R;
import com.renrizo.app.uireport.view.ReportItem;
import reportbinding.ToolbarReportBinding;

/**
 * The vehicle problem report: nine problems, a description and the send button under the toolbar.
 */
public abstract class ReportActivityBinding extends ViewDataBinding {
    /**
     * The nine problem rows, each a ReportItem view, in the order the layout lists them.
     */
    public final ReportItem firstReportItem;
    public final ReportItem secondReportItem;
    public final ReportItem thirdReportItem;
    public final ReportItem fourthReportItem;
    public final ReportItem fifthReportItem;
    public final ReportItem sixthReportItem;
    public final ReportItem seventhReportItem;
    public final ReportItem eighthReportItem;
    public final ReportItem ninthReportItem;
    public final EditText description;
    /**
     * Bound as a plain View, so only View methods are available on it.
     */
    public final View focusTarget;
    public final Button sendButton;
    /**
     * The included toolbar layout's own binding rather than a view.
     */
    public final ToolbarReportBinding toolbar;

    /**
     * Only stores the views it is given; localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ReportActivityBinding(Object bindingComponent, View root, int localFieldCount, ReportItem firstReportItem, ReportItem secondReportItem, ReportItem thirdReportItem, ReportItem fourthReportItem, ReportItem fifthReportItem, ReportItem sixthReportItem, ReportItem seventhReportItem, ReportItem eighthReportItem, ReportItem ninthReportItem, EditText description, View focusTarget, Button sendButton, ToolbarReportBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.firstReportItem = firstReportItem;
        this.secondReportItem = secondReportItem;
        this.thirdReportItem = thirdReportItem;
        this.fourthReportItem = fourthReportItem;
        this.fifthReportItem = fifthReportItem;
        this.sixthReportItem = sixthReportItem;
        this.seventhReportItem = seventhReportItem;
        this.eighthReportItem = eighthReportItem;
        this.ninthReportItem = ninthReportItem;
        this.description = description;
        this.focusTarget = focusTarget;
        this.sendButton = sendButton;
        this.toolbar = toolbar;
    }

    /**
     * Inflates report_activity through ViewDataBinding.inflateInternal with the default binding
     * component; attachToRoot decides whether the inflated view is added to root.
     */
    public static ReportActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.report_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
