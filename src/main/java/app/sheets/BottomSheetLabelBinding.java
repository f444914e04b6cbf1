/*
 * Binding base for the bottom sheet label layout, exposing its main image, title, subtitle and
 * container layout, and holding the bound LabelModel and ClickListener for the implementing
 * subclass. The inflate methods inflate that layout and cast the result to this binding, using the
 * default binding component unless one is passed in.
 */
package app.sheets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.R;
import com.renrizo.app.uicore.view.bottomsheet.BottomSheetLabelView;
import interaction.ClickListener;

public abstract class BottomSheetLabelBinding extends ViewDataBinding {
    protected BottomSheetLabelView.LabelModel mLabelModel;
    protected ClickListener mPresenter;
    public final ImageView bottomSheetLabelMain;
    public final TextView bottomSheetLabelSubtitle;
    public final LinearLayout bottomSheetLabelLayout;
    public final TextView bottomSheetLabelTitle;

    /**
     * The view fields are final and assigned only here, so a subclass hands over the views it
     * mapped from the layout when it is constructed.
     */
    protected BottomSheetLabelBinding(Object bindingComponent, View root, int localFieldCount, ImageView mainImage, TextView subtitle, LinearLayout layout, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.bottomSheetLabelMain = mainImage;
        this.bottomSheetLabelSubtitle = subtitle;
        this.bottomSheetLabelLayout = layout;
        this.bottomSheetLabelTitle = title;
    }

    public static BottomSheetLabelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetLabelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        return (BottomSheetLabelBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.bottom_sheet_label, viewGroup, attachToParent, component);
    }

    /**
     * Abstract; the implementing class decides how a new model or presenter reaches the views.
     */
    public abstract void setLabelModel(BottomSheetLabelView.LabelModel labelModel);

    public abstract void setPresenter(ClickListener clickListener);
}
