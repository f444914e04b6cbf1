/*
 * Binds a help page whose root holds two included layouts and pushes one HelpPageDetails model
 * into both. setViewModel and invalidateAll raise dirty bits and request a rebind. executeBindings
 * then clears the bits under the lock, forwards the model to the includes only when bit 0x4 or 0x8
 * is set, and always lets both includes run their own pending work. Changes reported by the
 * includes set bit 0x1 or 0x2, which triggers a pass without re-sending the model.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.R;

import help.HelpPageDetails;

public class HelpPageBinding2 extends HelpPageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: slot 0 is the root ConstraintLayout, and the two layouts included
        // under it fill slots 1 and 2, which the private constructor casts back out.
        sIncludes = new ViewDataBinding.IncludedLayouts(
                3);
        sIncludes.setIncludes(0, new String[] {"help_page_content", "help_page_issue"},
                new int[] {1, 2},
                new int[] {com.renrizo.app.R.layout.help_page_content,
                        R.layout.help_page_issue});
        sViewsWithIds = null;
    }

    public HelpPageBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HelpPageBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields; field 0 is the issue include and field 1
        // the content include, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (ImageScrollBinding) bindings[1]
            , (HelpPageIssueBinding) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        setContainedBinding(this.helpPageContent);
        setContainedBinding(this.sectionInclude);
        this.helpContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. When the constructor calls it, it replaces the
                // all-ones initial value, which is already set because field initializers run
                // before the constructor body, and bit 0x8 alone makes the next pass forward the
                // model.
                mDirtyFlags = 0x8L;
        }
        helpPageContent.invalidateAll();
        sectionInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (helpPageContent.hasPendingBindings()) {
            return true;
        }
        if (sectionInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHelpPageIssue((HelpPageIssueBinding) object, fieldId);
            case 1 :
                return onChangeHelpPageContent((ImageScrollBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHelpPageContent(ImageScrollBinding HelpPageContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHelpPageIssue(HelpPageIssueBinding HelpPageIssue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared inside the lock, so a change arriving mid-pass sets fresh
        // bits for the next pass. Example: an issue change alone gives 0x1, and 0x1 & 0xc is 0, so
        // the model is not re-sent but both includes still execute.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HelpPageDetails helpPageModel = this.mViewModel;
        if ((dirtyFlags & 0xcL) != 0) {

            this.helpPageContent.setViewModel(helpPageModel);
            this.sectionInclude.setPageModel(helpPageModel);
        }
        ViewDataBinding.executeBindingsOn(helpPageContent);
        ViewDataBinding.executeBindingsOn(sectionInclude);
    }

    @Override
    public void setViewModel(final HelpPageDetails helpPageModel) {
        this.mViewModel = helpPageModel;
        synchronized(this) {
            // Bit 0x4 lies inside the 0xc mask, so the next pass hands the new model, whatever it
            // is, to both includes.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
