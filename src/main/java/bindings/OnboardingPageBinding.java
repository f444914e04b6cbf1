/*
 * Base for the data-binding class of one onboarding page. It exposes the page's views as fields
 * and declares setters for the page and the skip flag, which a subclass implements to push values
 * into those views. inflate builds the binding from the page-detail layout with the default
 * binding component.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.onboarding.OnboardingLayouts;
import app.onboarding.OnboardingPage;

/**
 * One walkthrough page: its title, icon and description, and the skip, previous, next and done
 * buttons.
 */
public abstract class OnboardingPageBinding extends ViewDataBinding {
    public final TextView title;
    public final ImageView icon;
    public final TextView description;
    public final Button skipButton;
    public final Button previousButton;
    public final Button nextButton;
    public final Button doneButton;

    /**
     * Protected so the implementing subclass can keep the values its setters receive.
     */
    protected OnboardingPage mPage;
    protected boolean mSkipEnabled;

    protected OnboardingPageBinding(Object bindingComponent, View root, int localFieldCount, TextView title, ImageView icon,
            TextView description, Button skipButton, Button previousButton, Button nextButton, Button doneButton) {
        // localFieldCount is the number of observable fields the binding tracks, passed on to
        // ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.icon = icon;
        this.description = description;
        this.skipButton = skipButton;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.doneButton = doneButton;
    }

    public static OnboardingPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the binding's root is not added to root, and the caller adds
        // it.
        return ViewDataBinding.inflateInternal(inflater, OnboardingLayouts.layoutPageDetail, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * The views change on the next binding pass, or at once after executePendingBindings.
     */
    public abstract void setPage(OnboardingPage page);

    public abstract void setSkipEnabled(boolean skipEnabled);
}
