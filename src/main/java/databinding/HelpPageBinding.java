/*
 * Abstract data-binding base for the help page layout. It holds the layout's two included
 * sub-bindings, its container and a view model that a concrete subclass applies in setViewModel.
 * Both inflate overloads end in inflateInternal with the help page layout. The object returned is
 * therefore whatever binding the data-binding runtime creates for that layout, cast to this type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.R;

import help.HelpPageDetails;

public abstract class HelpPageBinding extends ViewDataBinding {
    public final ImageScrollBinding helpPageContent;
    public final HelpPageIssueBinding sectionInclude;
    public final ConstraintLayout helpContainer;
    protected HelpPageDetails mViewModel;
    
    protected HelpPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageScrollBinding helpPageContent, HelpPageIssueBinding sectionInclude, ConstraintLayout helpContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.helpPageContent = helpPageContent;
        this.sectionInclude = sectionInclude;
        this.helpContainer = helpContainer;
    }
    
    public abstract void setViewModel(HelpPageDetails viewModel);
    
    public static HelpPageBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Uses the component registered through DataBindingUtil as the default, so callers need
        // not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HelpPageBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the binding created for this layout is not a
        // HelpPageBinding.
        return (HelpPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.help_page_fragment, root, attachToRoot, component);
    }
}
