/*
 * Fills one info row from a CyneRoNetwork presenter: the icon from its icon URL, three texts from
 * its email, name and phone number, and the visibility of the email and phone texts. Setting the
 * presenter marks the row dirty and requests a rebind. executeBindings then copies and clears the
 * mask under the instance lock and, when any bit is set, reads every presenter value once and
 * applies them all. The constructor maps five views, clears their tags and calls invalidateAll, so
 * the first pass runs even if no presenter is ever set.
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

import app.ui.ViewBindingsKt;
import adapters.BindingAdapters;
import ride.CyneRoNetwork;

/**
 * Binds a CyneRoNetwork presenter to one row. Dirty bits: 0x1 is the presenter and 0x2 is a full
 * rebind.
 */
public class RideInfoItemBinding extends AbstractRideInfoItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout root;
    /**
     * All bits stay set until the constructor's invalidateAll narrows the mask to 0x2; either
     * value makes hasPendingBindings true.
     */
    private long dirtyFlags = -1L;

    public RideInfoItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RideInfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((ImageView) bindings[2]), ((TextView) bindings[4]), ((TextView) bindings[1]), ((TextView) bindings[3]));
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.root = ((LinearLayout) bindings[0]);
        this.root.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable CyneRoNetwork presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Informs registered property listeners first; requestRebind then schedules the pass that
        // applies the new presenter.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean valueTextVisible = false;
        java.lang.String presenterIconUrl = null;
        boolean titleTextVisible = false;
        CyneRoNetwork presenter = this.presenter;
        java.lang.String presenterEmail = null;
        java.lang.String presenterPhoneNumber = null;
        java.lang.String presenterName = null;

        // 0x3 covers both bits, so a presenter change and a full rebind take the same path. With a
        // null presenter, every value stays null and both texts count as visible.
        if ((dirtyFlags & 0x3L) != 0) {
            if (presenter != null) {
                // read presenter.iconUrl
                presenterIconUrl = presenter.getIconUrl();
                // read presenter.email
                presenterEmail = presenter.getEmail();
                // read presenter.name
                presenterName = presenter.getName();
                // read presenter.phoneNumber
                presenterPhoneNumber = presenter.getPhoneNumber();
            }


            // read presenter.email.isEmpty()
            // read !presenter.email.isEmpty()
            titleTextVisible = !((presenterEmail) != null ? (presenterEmail.isEmpty()) : (false));

            // read !presenter.phoneNumber.isEmpty()
            valueTextVisible = !((presenterPhoneNumber) != null ? (presenterPhoneNumber.isEmpty()) : (false));
        }
        // Visibility is true unless the string is non-null and empty: a null email gives true, ""
        // gives false and "x" gives true, and the phone text follows the same rule. The repeated
        // mask test means views change only when the values above were computed.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingsKt.loadImage(this.icon, presenterIconUrl);
            BindingAdapters.setText(this.titleText, presenterEmail);
            ViewBindingsKt.setVisible(this.titleText, titleTextVisible);
            BindingAdapters.setText(this.subtitleText, presenterName);
            BindingAdapters.setText(this.valueText, presenterPhoneNumber);
            ViewBindingsKt.setVisible(this.valueText, valueTextVisible);
        }
    }

    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
