/*
 * Binds a bottom-sheet label model onto a row that holds a title, a subtitle and an icon. Setters
 * record a change in mDirtyFlags and ask for a rebind. executeBindings later takes and clears the
 * flags under the lock and pushes the model's values into the views. The click listener set in the
 * constructor reads the presenter and model each time it fires.
 */
package app.sheets;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.uicore.view.bottomsheet.BottomSheetLabelView;

import interaction.ClickListener;

/**
 * Dirty flag bits: 1 is the label model and 2 a full invalidation. Indices: 0 the root layout,
 * 1 the title, 2 the subtitle and 3 the icon.
 */
public class BottomSheetLabelBindingImpl extends BottomSheetLabelBinding {
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces this with 2, so a
     * first binding pass always runs.
     */
    private long mDirtyFlags = -1;

    public BottomSheetLabelBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings finds the four tagged views of the layout, with no include or id table, and
        // returns them indexed as in the class comment.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }

    private BottomSheetLabelBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        super(dataBindingComponent, view, 0, (ImageView) views[3], (TextView) views[2], (LinearLayout) views[0], (TextView) views[1]);
        this.bottomSheetLabelLayout.setTag(null);
        this.bottomSheetLabelTitle.setTag(null);
        this.bottomSheetLabelSubtitle.setTag(null);
        this.bottomSheetLabelMain.setTag(null);
        // A click on the label hands its action id to the presenter, when both are set.
        this.bottomSheetLabelLayout.setOnClickListener(clicked -> {
            if (this.mPresenter != null && this.mLabelModel != null) {
                this.mPresenter.onClick(this.mLabelModel.getActionId());
            }
        });
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BottomSheetLabelView.LabelModel model = this.mLabelModel;
        // Bit 1 comes from setLabelModel and bit 2 from invalidateAll; for example flags 1 give 1
        // & 3 = 1 and the pass continues, while 0 ends it early.
        if ((dirtyFlags & 3) == 0) {
            return;
        }
        // A null model hides the whole label.
        this.bottomSheetLabelLayout.setVisibility(model == null ? View.GONE : View.VISIBLE);
        if (model == null) {
            return;
        }
        this.bottomSheetLabelTitle.setText(model.getTitle());
        this.bottomSheetLabelSubtitle.setText(model.getSubtitle());
        // With no colour resource the text keeps whatever colour it already had, from the layout
        // or an earlier model.
        if (model.getTitleColorRes() != null) {
            this.bottomSheetLabelTitle.setTextColor(ViewDataBinding.getColorFromResource(this.bottomSheetLabelTitle, model.getTitleColorRes()));
        }
        if (model.getSubtitleColorRes() != null) {
            this.bottomSheetLabelSubtitle.setTextColor(ViewDataBinding.getColorFromResource(this.bottomSheetLabelSubtitle, model.getSubtitleColorRes()));
        }
        // The image is only set for a non-null icon; the next line hides the view otherwise, so a
        // stale image is never visible.
        if (model.getIconRes() != null) {
            this.bottomSheetLabelMain.setImageResource(model.getIconRes());
        }
        this.bottomSheetLabelMain.setVisibility(model.getIconRes() == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLabelModel(BottomSheetLabelView.LabelModel labelModel) {
        this.mLabelModel = labelModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Bit 1 makes the next executeBindings pass rebind the views from this model.
        super.requestRebind();
    }

    @Override
    public void setPresenter(ClickListener clickListener) {
        // No dirty bit or rebind is needed because the click listener looks up the presenter at
        // click time.
        this.mPresenter = clickListener;
    }
}
