/*
 * Abstract base for the help list fragment binding. It holds the RecyclerView and an adapter field
 * that the concrete binding applies during its binding pass. Both inflate overloads build
 * R.layout.help_list_fragment through ViewDataBinding.inflateInternal. The three-argument form
 * supplies DataBindingUtil's default component.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.help.list.HelpListAdapter;
import com.renrizo.app.R;

public abstract class HelpListFragmentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Protected so a subclass can store the adapter in setAdapter and read it back in
     * executeBindings.
     */
    protected HelpListAdapter adapter;

    protected HelpListFragmentBinding(Object component, View root, int localFieldCount,
                                      RecyclerView recyclerView) {
        super(component, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setAdapter(@Nullable HelpListAdapter adapter);

    @NonNull
    public static HelpListFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HelpListFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.help_list_fragment, root, attachToRoot, component);
    }
}
