/*
 * Data binding for the help list fragment layout. It maps a root FrameLayout and a RecyclerView,
 * then puts the adapter onto the RecyclerView. pendingFlags records the work due: setAdapter and
 * invalidateAll set bits and request a rebind, and executeBindings takes and clears them under the
 * lock before touching views. No observable fields are tracked, so onFieldChange never asks for
 * work.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.help.list.HelpListAdapter;

@SuppressWarnings("unchecked")
public class HelpListBinding extends HelpListFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.FrameLayout frameLayout;

    /**
     * 0x1 marks an adapter change and 0x2 is set by invalidateAll. Starting at -1 sets every bit,
     * so the first pass applies everything.
     */
    private long pendingFlags = -1L;
    public HelpListBinding(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View root) {
        // mapBindings fills a two-slot array: index 0 holds the root FrameLayout and index 1 the
        // RecyclerView, which the private constructor casts.
        this(component, root, mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }
    private HelpListBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.recyclerView.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long pendingFlags = 0;
        synchronized(this) {
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        HelpListAdapter adapter = this.adapter;

        // Mask 0x3 covers both bits, so a full rebind applies the adapter too, even when it is
        // null.
        if ((pendingFlags & 0x3L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void setAdapter(@Nullable HelpListAdapter adapter) {
        // The field is written before the flag is set. requestRebind schedules executeBindings,
        // which reads the field at that later point.
        this.adapter = adapter;
        synchronized(this) {
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
}
