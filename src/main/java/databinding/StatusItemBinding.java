/*
 * Shows one step of a how-to list through data binding: a container LinearLayout holding an icon,
 * a title and a description. setModel stores a StepData, marks the binding dirty and requests a
 * rebind. executeBindings later reads and clears the dirty flags under a lock and, when either of
 * the two low bits is set, pushes the model's header, message and image resource IDs into the
 * views. mapBindings indexes the views 0 to 3 as container, icon, title, description.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bottomsheet.HowToStepView.StepData;
import app.ui.ViewBindingsKt;

public class StatusItemBinding extends RideBottomSheetHowToItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout container;

    public StatusItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // mapBindings collects the 4 views into the array whose indices the private constructor
        // casts.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private StatusItemBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0, (TextView)bindings[2], (ImageView)bindings[1], (TextView)bindings[3]);
        this.titleTextView.setTag(null);
        this.iconImageView.setTag(null);
        this.container = (LinearLayout)bindings[0];
        this.container.setTag(null);
        this.descriptionTextView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        StepData model = this.model;
        int headerResId = 0;
        int messageResId = 0;
        int imageResId = 0;
        // Bit 1 is set by setModel and bit 2 by invalidateAll; either one makes the views refresh.
        long mask = dirtyFlags & 3L;
        // With a null model the IDs stay 0, and the setters below still run with 0.
        if (mask != 0L && model != null) {
            headerResId = model.getHeaderResId();
            messageResId = model.getMessageResId();
            imageResId = model.getImageResId();
        }

        if (mask != 0L) {
            ViewBindingsKt.setTextResource(this.titleTextView, headerResId);
            this.iconImageView.setImageResource(imageResId);
            ViewBindingsKt.setTextResource(this.descriptionTextView, messageResId);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing replaces any pending bits with 2, which still falls
            // inside the mask of 3 checked by executeBindings.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setModel(@Nullable StepData model) {
        this.model = model;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(8);
        super.requestRebind();
    }
}
