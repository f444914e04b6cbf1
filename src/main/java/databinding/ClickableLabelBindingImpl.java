/*
 * Binds a help-list row: a LinearLayout root whose text shows the item's title and whose click
 * reports the item to an ItemSelectionListener. Setters record which inputs changed as bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views those bits cover. Clicks go through mCallback1, which is
 * attached to the root on a full rebind and calls back into onPositionClick.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.click.PositionClickListener;
import com.renrizo.app.R;
import app.help.list.HelpListItem;
import app.help.list.ItemSelectionListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ClickableLabelBindingImpl extends HelpListItemBinding implements PositionClickListener.PositionClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout mboundView0;
    private final View.OnClickListener mCallback1;

    // 1: item, 2: listener, 4: full rebind
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only fl_parent is mapped by id, into slot 2. Slot 0 (the root) and slot 1 (the text)
        // come from their binding tags, which gives the three slots requested below.
        sViewsWithIds.put(R.id.fl_parent, 2);
    }

    public ClickableLabelBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ClickableLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (TextView) bindings[1]
        );
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        helpText.setTag(null);
        setRootTag(root);
        mCallback1 = new PositionClickListener(this, 1);
        // Replaces the initial all-ones flags with the full-rebind bit, so the first
        // executeBindings both attaches the click listener and sets the title.
        invalidateAll();
    }

    /**
     * Applies the bindings whose dirty flags are set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        HelpListItem item;
        String title;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        item = this.item;
        title = null;
        // Mask 5 is the item bit (1) plus the full-rebind bit (4). After setItem alone the flags
        // are 1: 1 & 5 = 1 refreshes the title, while 1 & 4 = 0 leaves the click listener as it
        // was. A null item sets the text to null.
        long dirtyFlagsOrVariableIdExpression_0 = dirtyFlags & 5;
        if (dirtyFlagsOrVariableIdExpression_0 != 0) {

            if (item != null) {
                // read item.title
                title = item.getTitle();
            }
        }
        if ((dirtyFlags & 4) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 5) != 0) {

            TextViewBindingAdapter.setText(this.helpText, title);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * No observable fields are tracked, so every change report is declined.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void onPositionClick(int callbackArg_0, android.view.View callbackArg_1) {
        // The listener and the item are read when the click happens, which is why setListener's
        // bit 2 is never tested in executeBindings. With no listener the click is ignored, and a
        // null item is passed on as is.
        ItemSelectionListener listener = this.listener;
        HelpListItem item = this.item;
        boolean listenerJavaLangObjectNull;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.onItemSelected(item);
        }
    }

    @Override
    public void setListener(ItemSelectionListener listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setItem(HelpListItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

}
