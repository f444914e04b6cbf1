/*
 * Binding base for the bottom info layout: it holds references to the layout's title, subtitle,
 * divider and start and end buttons, plus the bound BottomInfoView.Data and ClickListener that the
 * implementing subclass reads when it refreshes views and handles clicks. The static inflate
 * methods inflate that layout through ViewDataBinding and return the binding object, using the
 * default binding component unless one is passed.
 */
package app.sheets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.R;
import com.renrizo.app.uicore.view.BottomInfoView;
import interaction.ClickListener;

public abstract class BottomInfoViewBinding extends ViewDataBinding {
    protected BottomInfoView.Data mBottomInfo;
    protected ClickListener mPresenter;
    public final TextView bottomInfoSubtitle;
    public final Button bottomInfoTripEndButton;
    public final TextView bottomInfoTripTitle;
    public final View bottomInfosDivider;
    public final Button bottomInfoTripStartButton;

    protected BottomInfoViewBinding(Object bindingComponent, View root, int localFieldCount, TextView subtitle, Button endButton, TextView title, View divider, Button startButton, ConstraintLayout content) {
        super(bindingComponent, root, localFieldCount);
        this.bottomInfoSubtitle = subtitle;
        this.bottomInfoTripEndButton = endButton;
        this.bottomInfoTripTitle = title;
        this.bottomInfosDivider = divider;
        this.bottomInfoTripStartButton = startButton;
    }

    public static BottomInfoViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Supplies the default component so callers only give the inflater, parent and attach
        // flag.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomInfoViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        return (BottomInfoViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.bottom_info_view, viewGroup, attachToParent, component);
    }

    /**
     * Implementations store the value and schedule a rebind; callers use these setters rather than
     * writing the protected fields directly.
     */
    public abstract void setBottomInfo(BottomInfoView.Data data);

    public abstract void setPresenter(ClickListener clickListener);
}
