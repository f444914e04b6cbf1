/*
 * Binds a network list row to a NetworkDetails model. executeBindings loads the model's icon URL
 * into the image and its name and city into the title and subtitle, and a click anywhere on the
 * row passes the current model to the ClickCommand set as modelHolder. Setters record what changed
 * as dirty flag bits and request a rebind; executeBindings takes and clears those bits under the
 * lock and updates only the views tied to them. The row listener is attached on binds that follow
 * invalidateAll, such as the one the constructor requests.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import app.click.PositionClickListener;
import com.renrizo.app.R;
import rx.serialized.ClickCommand;
import app.network4.NetworkDetails;
import app.ui.ViewBindingsKt;

@SuppressWarnings("unchecked")
public class ClickableFrameBindingImpl extends HelpNetworksListItemBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Only the frame with this id is found by id. It is put into binding slot 4, which the
        // constructor passes to the superclass as its first view.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.fl_underscore, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout root;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x4, so the
     * first bind refreshes every view and attaches the listener.
     */
    private long mDirtyFlags = -1L;
    public ClickableFrameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }
    private ClickableFrameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.icon.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    // callback impls
    @Override
    public final void onPositionClick(int p1, View p2) {
        // localize variables for thread safety
        // model
        NetworkDetails model = this.model;
        // modelHolder
        ClickCommand<NetworkDetails> modelHolder = this.modelHolder;

        // With no holder the click does nothing; when a holder is set, a null model is still
        // passed to it.
        if (modelHolder != null) {
            modelHolder.execute(model);
        }
    }

    @Override
    public void setModel(@Nullable NetworkDetails model) {
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override public void setModelHolder(@Nullable ClickCommand<NetworkDetails> modelHolder) {
        this.modelHolder = modelHolder;
        synchronized(this) {
            // Bit 0x2 is never tested in executeBindings, since the holder is only read when a
            // click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (mDirtyFlags != 0L);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object variable, int newFieldId ) {
        // Returns false because this row observes no fields; zero local fields were passed to the
        // superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // variable values
        NetworkDetails model = this.model;

        String modelIconUrl = null;
        String modelName = null;
        String modelCity = null;

        // Mask 0x5 covers a model change and the full bind. For example, after setModel the flags
        // are 0x1, and 0x1 & 0x5 is nonzero, so the views reload; setModelHolder alone gives 0x2
        // and leaves them untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null model leaves all three values null, and those nulls are still pushed to the
            // views below.
            if (model != null) {
                // read model.name
                modelName = model.getName();
                // read model.city
                modelCity = model.getCity();
                // read model.iconUrl
                modelIconUrl = model.getIconUrl();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingsKt.loadImage(this.icon, modelIconUrl);
            BindingAdapters.setText(this.title, modelName);
            BindingAdapters.setText(this.subtitle, modelCity);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.root.setOnClickListener(clickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): modelHolder
        flag 2 (0x4L): null
    flag mapping end*/
}
