/*
 * This abstract binding for the sponsorship activity layout exposes the web view, the top
 * notification and the bindings of the two included layouts as public fields. inflate builds the
 * concrete binding from the layout resource.
 */
package sponsorshipbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.sheets.ToolbarBackBinding;
import com.renrizo.app.R;
import com.renrizo.app.uitopnotification.TopNotification;
import sponsorshipbinding.CustomContentBinding;

/**
 * A sponsor's page: the sponsor's own content, or its web page, under the back toolbar.
 */
public abstract class SponsorshipActivityBinding extends ViewDataBinding {
    public final WebView webView;
    public final TopNotification topNotification;
    /**
     * These are bindings of the included toolbar and content layouts, not plain views, so the
     * views inside those layouts are reached through their fields.
     */
    public final ToolbarBackBinding toolbar;
    public final CustomContentBinding content;

    protected SponsorshipActivityBinding(Object bindingComponent, View root, int localFieldCount, WebView webView, TopNotification topNotification, ToolbarBackBinding toolbar, CustomContentBinding content) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
        this.topNotification = topNotification;
        this.toolbar = toolbar;
        this.content = content;
    }

    /**
     * Inflates the sponsorship_activity layout with the default data binding component.
     * attachToRoot decides whether the inflated view is added to root.
     */
    public static SponsorshipActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.sponsorship_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
