/*
 * Abstract data-binding holder for the button_menu layout that exposes its two ButtonMenu views as
 * non-null fields. Both inflate overloads end in ViewDataBinding.inflateInternal with the layout
 * id, which builds the concrete binding class for that layout; the three-argument form just
 * supplies the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.uicore.view.ButtonMenu;

import app.resourceids.LayoutIds;

public abstract class ButtonMenuBinding extends ViewDataBinding {
    @NonNull
    public final ButtonMenu primaryMenu;
    @NonNull
    public final ButtonMenu secondaryMenu;

    /**
     * Subclasses pass views they have already found in the inflated tree; the local field count
     * goes unchanged to ViewDataBinding.
     */
    protected ButtonMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ButtonMenu primaryMenu, ButtonMenu secondaryMenu) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryMenu = primaryMenu;
        this.secondaryMenu = secondaryMenu;
    }

    @NonNull
    public static ButtonMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ButtonMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The generic type argument only fixes the return type, so the layout id must belong to a
        // layout whose binding extends this class.
        return ViewDataBinding.<ButtonMenuBinding>inflateInternal(inflater, LayoutIds.button_menu, root, attachToRoot, component);
    }
}
