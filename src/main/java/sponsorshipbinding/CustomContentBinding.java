/*
 * Holds the three views of the sponsor's content layout for the caller to fill in directly. The
 * binding passes themselves only reset the dirty flag.
 */
package sponsorshipbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.R;

/**
 * A sponsor's own content: its image and title, with a progress bar while they load. Views are
 * mapped by id; the layout has no variables.
 */
public class CustomContentBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indexes 1 to 3 are the slots in the views array that the constructor casts. No id maps
        // to slot 0, and mapBindings is asked for 4 slots.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.title, 3);
    }

    public final ImageView image;
    public final ProgressBar progress;
    public final TextView title;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending until the first pass. A
     * value of 0 means nothing is pending.
     */
    private long mDirtyFlags = -1;

    public CustomContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CustomContentBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.image = (ImageView) views[1];
        this.progress = (ProgressBar) views[2];
        this.title = (TextView) views[3];
        setRootTag(root);
        // Sets the flag and requests a rebind, so a first binding pass is scheduled right after
        // construction.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never calls for a rebind.
        return false;
    }
}
