/*
 * Binds one onboarding page to its layout. mapBindings collects the seven id'd views into slots 1
 * to 7, and the private constructor casts them into the base class fields. setPage and
 * setSkipEnabled each store their value, set their bit and request a rebind. executeBindings then
 * clears all bits and, once a page is set, writes its title, icon and description resources and
 * picks each button's visibility.
 */
package walkthroughbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.onboarding.OnboardingPage;
import bindings.OnboardingPageBinding;

import com.renrizo.app.R;

/**
 * Dirty flag bits: 1 is the page, 2 the skip flag and 4 a full invalidation. The last page shows
 * done instead of next and never skip; the first page has no previous.
 */
public class WalkthroughPageBindingImpl extends OnboardingPageBinding {
    /**
     * Each slot number must match its cast in the private constructor, and all of them must stay
     * below the count of 8 given to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.skip_button, 4);
        sViewsWithIds.put(R.id.previous_button, 5);
        sViewsWithIds.put(R.id.next_button, 6);
        sViewsWithIds.put(R.id.done_button, 7);
    }

    private long mDirtyFlags = -1;

    public WalkthroughPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private WalkthroughPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (TextView) views[1], (ImageView) views[2], (TextView) views[3], (Button) views[4],
                (Button) views[5], (Button) views[6], (Button) views[7]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Bits are cleared before the fields are read, so a setter that runs during this pass
        // leaves a new bit and asks for another rebind.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        OnboardingPage page = this.mPage;
        // With no page set yet, the views keep what the layout inflated, whatever the skip flag
        // holds.
        if (page == null) {
            return;
        }
        this.title.setText(page.getTitleRes());
        this.icon.setImageResource(page.getIconRes());
        this.description.setText(page.getDescriptionRes());
        boolean last = page.isLastPage();
        // For example, with skip enabled a middle page shows skip, but the last page hides it.
        this.skipButton.setVisibility(this.mSkipEnabled && !last ? View.VISIBLE : View.GONE);
        // The previous button follows the enum position, so only the first declared constant hides
        // it.
        this.previousButton.setVisibility(page.ordinal() > 0 ? View.VISIBLE : View.GONE);
        this.nextButton.setVisibility(last ? View.GONE : View.VISIBLE);
        this.doneButton.setVisibility(last ? View.VISIBLE : View.GONE);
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
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPage(OnboardingPage page) {
        this.mPage = page;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        super.requestRebind();
    }

    @Override
    public void setSkipEnabled(boolean skipEnabled) {
        this.mSkipEnabled = skipEnabled;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        super.requestRebind();
    }
}
