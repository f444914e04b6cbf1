/*
 * Data binding for a price row: a LinearLayout root with a label and a value text view, mapped by
 * id and passed to the base class. The binding has no variables, so executeBindings only clears
 * pendingFlags. hasPendingBindings therefore reports true just until the first pass runs.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.R;

@SuppressWarnings("unchecked")
public class PriceRowBinding extends RideBottomSheetTripInfoItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child id to its slot in the bindings array: the value text goes to 1 and the label
     * to 2. Slot 0 is the root layout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.value_text_view, 1);
        sViewsWithIds.put(R.id.label_text_view, 2);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    private long pendingFlags = -1L;
    public PriceRowBinding(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }
    private PriceRowBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Slot 2, the label, goes in as the first view argument and slot 1, the value, as the
        // second, so the base constructor's parameter order decides this.
        super(component, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // 1L is the only flag value set here. Any nonzero value makes hasPendingBindings
            // return true.
            pendingFlags = 1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.pendingFlags = 0;
        }
    }
}
