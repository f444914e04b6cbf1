/*
 * Binds the social links section: bind looks up the images facebook_view, instagram_view and
 * twitter_view beneath the given root, in that order, and stores them with the root cast to
 * LinearLayout. The first id not found ends the lookup and is named in a NullPointerException.
 */
package aboutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renrizo.app.R;

/**
 * The links to the app's social pages.
 */
public final class SocialLinksBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView facebookView;
    public final ImageView instagramView;
    public final ImageView twitterView;

    private SocialLinksBinding(LinearLayout rootView, ImageView facebookView, ImageView instagramView, ImageView twitterView) {
        this.rootView = rootView;
        this.facebookView = facebookView;
        this.instagramView = instagramView;
        this.twitterView = twitterView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Called by AboutBinding with the included view, but works on any view holding these three
     * ids.
     */
    public static SocialLinksBinding bind(View rootView) {
        int id;
        // id is set before each lookup so the error names the view that failed.
        missingId: {
            id = R.id.facebook_view;
            ImageView facebookView = ViewBindings.findChildViewById(rootView, id);
            if (facebookView == null) {
                break missingId;
            }

            id = R.id.instagram_view;
            ImageView instagramView = ViewBindings.findChildViewById(rootView, id);
            if (instagramView == null) {
                break missingId;
            }

            id = R.id.twitter_view;
            ImageView twitterView = ViewBindings.findChildViewById(rootView, id);
            if (twitterView == null) {
                break missingId;
            }

            return new SocialLinksBinding((LinearLayout) rootView, facebookView, instagramView, twitterView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
