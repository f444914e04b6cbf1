/*
 * Abstract data-binding holder for the fragment_terms layout that exposes a TermsWebView and a
 * TopNotification as non-null fields. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout id, which creates the concrete binding; the
 * three-argument form supplies the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.uicore.view.TermsWebView;
import com.renrizo.app.uitopnotification.TopNotification;

import app.resourceids.LayoutIds;

public abstract class FragmentTermsBinding extends ViewDataBinding {
    @NonNull
    public final TermsWebView terms;
    @NonNull
    public final TopNotification notification;

    /**
     * Subclasses pass views already resolved from the inflated tree; the local field count is
     * forwarded as is.
     */
    protected FragmentTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TermsWebView terms, TopNotification notification) {
        super(_bindingComponent, _root, _localFieldCount);
        this.terms = terms;
        this.notification = notification;
    }

    @NonNull
    public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id must be one whose generated binding extends this class, or the cast
        // implied by the type argument fails.
        return ViewDataBinding.<FragmentTermsBinding>inflateInternal(inflater, LayoutIds.fragment_terms, root, attachToRoot, component);
    }
}
