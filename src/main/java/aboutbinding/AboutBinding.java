/*
 * Holds typed references to the about layout's views, found once at bind time. inflate builds the
 * layout from R.layout.about_fragment and hands the root to bind. bind looks up each required view
 * by id in a fixed order, and for the three included sections it delegates to their own binding
 * classes. The first missing id stops the lookup and is reported by its resource name.
 */
package aboutbinding;

import aboutbinding.BikesBinding;
import aboutbinding.SocialLinksBinding;
import aboutbinding.VersionInfoBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renrizo.app.R;

/**
 * The about screen: rate, share and website buttons, the social links, the version and the bikes.
 */
public final class AboutBinding implements ViewBinding {
    /**
     * The same object passed to bind, cast to LinearLayout, so the layout's root has to be one.
     */
    private final LinearLayout rootView;
    public final LinearLayout contentView;
    public final Button rateButton;
    public final Button shareButton;
    public final Button websiteButton;
    /**
     * Nested bindings whose roots are the included views with ids social_links, version_info and
     * bikes.
     */
    public final SocialLinksBinding socialLinks;
    public final VersionInfoBinding versionInfo;
    public final BikesBinding bikes;

    private AboutBinding(LinearLayout rootView, LinearLayout contentView, Button rateButton, Button shareButton, Button websiteButton, SocialLinksBinding socialLinks, VersionInfoBinding versionInfo, BikesBinding bikes) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.rateButton = rateButton;
        this.shareButton = shareButton;
        this.websiteButton = websiteButton;
        this.socialLinks = socialLinks;
        this.versionInfo = versionInfo;
        this.bikes = bikes;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToParent false and adds the view afterwards, so the binding's root is
     * the inflated view rather than the parent. attachToParent true needs a non-null parent.
     */
    public static AboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.about_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AboutBinding bind(View rootView) {
        // Set before each lookup, so after a break it names the view that was missing.
        int id;
        // Each break leaves the block; only a complete set of views reaches the return inside it.
        missingId: {
            id = R.id.content_view;
            LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.rate_button;
            Button rateButton = ViewBindings.findChildViewById(rootView, id);
            if (rateButton == null) {
                break missingId;
            }

            id = R.id.share_button;
            Button shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.website_button;
            Button websiteButton = ViewBindings.findChildViewById(rootView, id);
            if (websiteButton == null) {
                break missingId;
            }

            id = R.id.social_links;
            // Looked up as a plain View because the child binding casts its own root.
            View socialLinksView = ViewBindings.findChildViewById(rootView, id);
            if (socialLinksView == null) {
                break missingId;
            }
            // The child binding throws its own NullPointerException if a view inside the section
            // is missing.
            SocialLinksBinding socialLinks = SocialLinksBinding.bind(socialLinksView);

            id = R.id.version_info;
            View versionInfoView = ViewBindings.findChildViewById(rootView, id);
            if (versionInfoView == null) {
                break missingId;
            }
            VersionInfoBinding versionInfo = VersionInfoBinding.bind(versionInfoView);

            id = R.id.bikes;
            View bikesView = ViewBindings.findChildViewById(rootView, id);
            if (bikesView == null) {
                break missingId;
            }
            BikesBinding bikes = BikesBinding.bind(bikesView);

            return new AboutBinding((LinearLayout) rootView, contentView, rateButton, shareButton, websiteButton, socialLinks, versionInfo, bikes);
        }
        // getResourceName gives the full name, such as package:id/share_button, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
