/*
 * Binding base for the bottom sheet buttons layout, holding its start and end buttons together
 * with the bound button model, ClickListener and enabled flag that the implementing subclass turns
 * into view state. The inflate methods inflate that layout and return this binding, using the
 * default binding component unless one is given.
 */
package app.sheets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.R;
import com.renrizo.app.uicore.view.bottomsheet.BottomSheetButtonsView;
import interaction.ClickListener;

public abstract class BottomSheetButtonsBinding extends ViewDataBinding {
    protected BottomSheetButtonsView.ButtonsListener mSheetModel;
    protected ClickListener mPresenter;
    protected Boolean mEnabled;
    public final Button bottomSheetButtonEnd;
    public final Button bottomSheetButtonStart;

    protected BottomSheetButtonsBinding(Object bindingComponent, View root, int localFieldCount, Button endButton, Button startButton) {
        super(bindingComponent, root, localFieldCount);
        this.bottomSheetButtonEnd = endButton;
        this.bottomSheetButtonStart = startButton;
    }

    public static BottomSheetButtonsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetButtonsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        return (BottomSheetButtonsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.bottom_sheet_buttons, viewGroup, attachToParent, component);
    }

    public abstract void setSheetModel(BottomSheetButtonsView.ButtonsListener buttonsListener);

    /**
     * Takes a Boolean, so null is accepted; the implementing class unboxes it, turning null into
     * false.
     */
    public abstract void setEnabled(Boolean bool);

    public abstract void setPresenter(ClickListener clickListener);
}
