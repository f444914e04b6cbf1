/*
 * Keeps a pair of bottom sheet buttons in step with a ButtonsListener model and routes taps to a
 * ClickListener. The model's primary button drives the end button and its secondary button drives
 * the start button; each supplies background, text and text colour, and a missing ButtonModel
 * hides its button. Setters mark bits in mDirtyFlags and request a rebind, and executeBindings
 * snapshots those bits and updates only the views whose inputs changed. Taps are resolved against
 * the current model when they happen.
 */
package app.sheets;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.BR;
import app.ui.R;
import app.ui.ViewBindingsKt;
import app.ui.listener.PositionClickListener;
import com.renrizo.app.uicore.view.bottomsheet.BottomSheetButtonsView;
import interaction.ClickListener;

public class BottomSheetButtonsBindingImpl extends BottomSheetButtonsBinding implements PositionClickListener.Listener {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 1 model, 2 presenter, 4 enabled flag, 8 full refresh; invalidateAll in the constructor
     * replaces this initial -1 with 8.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;

    public BottomSheetButtonsBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Three slots: root layout at 0, start button at 1, end button at 2; no views are mapped
        // by id.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private BottomSheetButtonsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        super(dataBindingComponent, view, 0, (Button) views[2], (Button) views[1]);
        this.bottomSheetButtonEnd.setTag((Object) null);
        LinearLayout linearLayout = (LinearLayout) views[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag((Object) null);
        this.bottomSheetButtonStart.setTag((Object) null);
        setRootTag(view);
        // Id 2 marks the end (primary) button and id 1 the start (secondary) button in
        // _internalCallbackOnItemClick.
        this.mCallback4 = new PositionClickListener(this, 2);
        this.mCallback3 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags under the lock, so changes made while binding set new
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BottomSheetButtonsView.ButtonsListener sheetModel = this.mSheetModel;
        Boolean enabledValue = this.mEnabled;
        Integer endBackgroundRes = null;
        boolean enabled = false;
        // Mask 9 covers the model bit and the full-refresh bit, so flags 1 or 8 rebuild button
        // appearance while flags 4 alone does not.
        long modelDirty = 9 & dirtyFlags;
        boolean rootVisible;
        Integer endTextColorRes;
        int endTextRes;
        int startTextRes;
        Integer startTextColorRes;
        Integer startBackgroundRes;
        boolean endVisible;
        boolean startVisible;
        if (modelDirty != 0) {
            BottomSheetButtonsView.ButtonModel primaryButton;
            BottomSheetButtonsView.ButtonModel secondaryButton;
            if (sheetModel != null) {
                primaryButton = sheetModel.getPrimaryButton();
                secondaryButton = sheetModel.getSecondaryButton();
            } else {
                primaryButton = null;
                secondaryButton = null;
            }
            endVisible = true;
            // No model hides the whole row; with a model, each button is visible only if its
            // ButtonModel exists.
            rootVisible = sheetModel != null;
            if (primaryButton != null) {
                endBackgroundRes = primaryButton.getBackgroundRes();
                endTextColorRes = primaryButton.getTextColorRes();
                endTextRes = primaryButton.getTextRes();
            } else {
                endBackgroundRes = null;
                endTextColorRes = null;
                endTextRes = 0;
            }
            if (primaryButton == null) {
                endVisible = false;
            }
            // The start button is hidden when there is no secondary button, as the end button is.
            startVisible = secondaryButton != null;
            if (secondaryButton != null) {
                startBackgroundRes = secondaryButton.getBackgroundRes();
                startTextColorRes = secondaryButton.getTextColorRes();
                startTextRes = secondaryButton.getTextRes();
            } else {
                startBackgroundRes = null;
                startTextRes = 0;
                startTextColorRes = null;
            }
        } else {
            startBackgroundRes = null;
            startTextColorRes = null;
            endTextColorRes = null;
            rootVisible = false;
            startTextRes = 0;
            endVisible = false;
            startVisible = false;
            endTextRes = 0;
        }
        // Mask 12 covers the enabled bit and the full-refresh bit.
        long enabledDirty = dirtyFlags & 12;
        if (enabledDirty != 0) {
            // safeUnbox turns a null Boolean into false, so setEnabled(null) disables both
            // buttons.
            enabled = ViewDataBinding.safeUnbox(enabledValue);
        }
        if (modelDirty != 0) {
            // Both buttons are refreshed together whenever the model bit is set, even if only one
            // ButtonModel changed.
            ViewBindingsKt.setBackgroundResource(this.bottomSheetButtonEnd, endBackgroundRes);
            ViewBindingsKt.setTextResource(this.bottomSheetButtonEnd, endTextRes);
            ViewBindingsKt.setVisible(this.bottomSheetButtonEnd, endVisible);
            Button button = this.bottomSheetButtonEnd;
            // Fallback colour for setTextColorRes when a ButtonModel gives no text colour
            // resource.
            int textColorPrimary = R.color.text_primary;
            ViewBindingsKt.setTextColorRes(button, endTextColorRes, ViewDataBinding.getColorFromResource(button, textColorPrimary));
            ViewBindingsKt.setVisible(this.mboundView0, rootVisible);
            ViewBindingsKt.setBackgroundResource(this.bottomSheetButtonStart, startBackgroundRes);
            ViewBindingsKt.setTextResource(this.bottomSheetButtonStart, startTextRes);
            ViewBindingsKt.setVisible(this.bottomSheetButtonStart, startVisible);
            Button button2 = this.bottomSheetButtonStart;
            ViewBindingsKt.setTextColorRes(button2, startTextColorRes, ViewDataBinding.getColorFromResource(button2, textColorPrimary));
        }
        if (enabledDirty != 0) {
            this.bottomSheetButtonEnd.setEnabled(enabled);
            this.bottomSheetButtonStart.setEnabled(enabled);
        }
        // Listeners are attached on a full refresh only; they look up the presenter and model at
        // tap time, so the presenter bit 2 needs no view update.
        if ((dirtyFlags & 8) != 0) {
            this.bottomSheetButtonEnd.setOnClickListener(this.mCallback4);
            this.bottomSheetButtonStart.setOnClickListener(this.mCallback3);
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
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so this always reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnItemClick(int i, View view) {
        BottomSheetButtonsView.ButtonModel buttonModel;
        // Id 1 resolves the secondary button and id 2 the primary; any other id does nothing.
        if (i != 1) {
            if (i == 2) {
                BottomSheetButtonsView.ButtonsListener sheetModel = this.mSheetModel;
                ClickListener clickListener = this.mPresenter;
                if (clickListener == null || sheetModel == null) {
                    buttonModel = null;
                } else {
                    buttonModel = sheetModel.getPrimaryButton();
                }
                // Dispatches only when the presenter, the model and the tapped button's
                // ButtonModel are all present, passing that button's action id.
                if (!(clickListener == null || sheetModel == null || buttonModel == null)) {
                    clickListener.onClick(buttonModel.getActionId());
                    return;
                }
                return;
            }
            return;
        }
        BottomSheetButtonsView.ButtonsListener sheetModel = this.mSheetModel;
        ClickListener clickListener = this.mPresenter;
        if (clickListener == null || sheetModel == null) {
            buttonModel = null;
        } else {
            buttonModel = sheetModel.getSecondaryButton();
        }
        if (!(clickListener == null || sheetModel == null || buttonModel == null)) {
            clickListener.onClick(buttonModel.getActionId());
        }
    }

    @Override
    public void setSheetModel(BottomSheetButtonsView.ButtonsListener buttonsListener) {
        this.mSheetModel = buttonsListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.sheetModel);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean bool) {
        // Stored before the dirty bit is set, so the scheduled binding reads the new value.
        this.mEnabled = bool;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.enabled);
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
