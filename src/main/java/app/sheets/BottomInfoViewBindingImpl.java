/*
 * Keeps the bottom info views in step with a BottomInfoView.Data object and routes its two button
 * taps to a ClickListener. Setters record what changed as bits in mDirtyFlags and request a
 * rebind; executeBindings then snapshots and clears those bits and, when the data bit or the
 * full-refresh bit is set, pushes header text, message, button labels and visibility into the
 * views. Taps go through two PositionClickListener callbacks whose ids 1 and 2 pick the start or
 * end action id from the current data.
 */
package app.sheets;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import app.ui.BR;
import app.ui.R;
import app.ui.ViewBindingsKt;
import app.ui.listener.PositionClickListener;
import com.renrizo.app.uicore.view.BottomInfoView;
import interaction.ClickListener;

public class BottomInfoViewBindingImpl extends BottomInfoViewBinding implements PositionClickListener.Listener {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 data changed, 2 presenter changed, 4 full refresh from invalidateAll; 8 and 16 are
     * set inside executeBindings to record whether the message is null or non-null.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Maps the container id to slot 6 of the views array, the slot passed on as the content
        // layout.
        sparseIntArray.put(R.id.bottom_info_container, 6);
    }

    public BottomInfoViewBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Seven slots: root at 0, then divider, title, subtitle, start button, end button and the
        // container.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private BottomInfoViewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        super(dataBindingComponent, view, 0, (TextView) views[3], (Button) views[5], (TextView) views[2], (View) views[1], (Button) views[4], (ConstraintLayout) views[6]);
        this.mDirtyFlags = -1;
        // mapBindings locates views by their tags; once mapped, the tags are reset to null.
        this.bottomInfoSubtitle.setTag((Object) null);
        this.bottomInfoTripEndButton.setTag((Object) null);
        this.bottomInfoTripTitle.setTag((Object) null);
        LinearLayout linearLayout = (LinearLayout) views[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag((Object) null);
        this.bottomInfosDivider.setTag((Object) null);
        this.bottomInfoTripStartButton.setTag((Object) null);
        setRootTag(view);
        // These ids are the values _internalCallbackOnItemClick switches on: 2 for the end button,
        // 1 for the start button.
        this.mCallback2 = new PositionClickListener(this, 2);
        this.mCallback1 = new PositionClickListener(this, 1);
        // Replaces the initial -1 with the full-refresh bit, so the first executeBindings fills
        // every view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a setter that runs during binding sets
        // fresh bits and gets its own rebind.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BottomInfoView.Data data = this.mBottomInfo;
        Spanned message = null;
        // Non-zero when setBottomInfo ran (bit 1) or invalidateAll asked for a full refresh (bit
        // 4).
        long dataDirty = dirtyFlags & 5;
        int headerResId;
        boolean overlayVisible;
        boolean rootVisible;
        boolean hasMessage;
        int buttonEndResId;
        Integer buttonStartResId;
        boolean startButtonVisible;
        if (dataDirty != 0) {
            if (data != null) {
                headerResId = data.getHeaderResId();
                overlayVisible = data.isOverlayVisible();
                message = data.getMessage();
                buttonEndResId = data.getButtonEndResId();
                buttonStartResId = data.getButtonStartResId();
            } else {
                buttonStartResId = null;
                headerResId = 0;
                overlayVisible = false;
                buttonEndResId = 0;
            }
            // Null data hides the whole layout; with data, the start button shows only when a
            // start label resource is given, so a null buttonStartResId hides it.
            rootVisible = data != null;
            hasMessage = message != null;
            startButtonVisible = buttonStartResId != null;
            if (dataDirty != 0) {
                if (hasMessage) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
        } else {
            buttonStartResId = null;
            rootVisible = false;
            headerResId = 0;
            overlayVisible = false;
            buttonEndResId = 0;
            startButtonVisible = false;
            hasMessage = false;
        }
        // True only when the message is non-null and has at least one character, so an empty
        // Spanned still leaves the subtitle hidden.
        boolean messageNotEmpty = (dirtyFlags & 16) != 0 && (message != null ? message.length() : 0) > 0;
        long bindingDirty = dirtyFlags & 5;
        boolean subtitleVisible = bindingDirty != 0 ? (hasMessage ? messageNotEmpty : false) : false;
        if (bindingDirty != 0) {
            BindingAdapters.setSpannedText(this.bottomInfoSubtitle, message);
            ViewBindingsKt.setVisible(this.bottomInfoSubtitle, subtitleVisible);
            ViewBindingsKt.setTextResource(this.bottomInfoTripEndButton, buttonEndResId);
            ViewBindingsKt.setTextResource(this.bottomInfoTripTitle, headerResId);
            ViewBindingsKt.setVisible(this.mboundView0, rootVisible);
            ViewBindingsKt.setVisible(this.bottomInfosDivider, overlayVisible);
            ViewBindingsKt.setTextResource(this.bottomInfoTripStartButton, buttonStartResId);
            ViewBindingsKt.setVisible(this.bottomInfoTripStartButton, startButtonVisible);
        }
        // Listeners are attached only on a full refresh; they read the presenter and data at tap
        // time, so setting the presenter alone needs no view update.
        if ((dirtyFlags & 4) != 0) {
            this.bottomInfoTripEndButton.setOnClickListener(this.mCallback2);
            this.bottomInfoTripStartButton.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so field changes never request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnItemClick(int i, View view) {
        BottomInfoView.Data data;
        boolean canNotify = true;
        if (i == 1) {
            ClickListener clickListener = this.mPresenter;
            data = this.mBottomInfo;
            // A tap that arrives before both the presenter and the data are set is ignored.
            if (clickListener == null || data == null) {
                canNotify = false;
            }
            if (canNotify) {
                clickListener.onClick(data.getStartButtonOnClickId());
            }
        } else if (i == 2) {
            ClickListener clickListener = this.mPresenter;
            data = this.mBottomInfo;
            if (clickListener == null || data == null) {
                canNotify = false;
            }
            if (canNotify) {
                clickListener.onClick(data.getEndButtonOnClickId());
            }
        }
    }

    @Override
    public void setBottomInfo(BottomInfoView.Data data) {
        // Stored before the dirty bit is set, so the scheduled binding reads the new value;
        // notifyPropertyChanged then tells observers of the bottomInfo property.
        this.mBottomInfo = data;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.bottomInfo);
        super.requestRebind();
    }

    @Override
    public void setPresenter(ClickListener clickListener) {
        this.mPresenter = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
}
