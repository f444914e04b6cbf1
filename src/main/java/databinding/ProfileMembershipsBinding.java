package databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

/**
 * Binding of the right drawer's profile panel, included in the main drawer layout. Its views
 * are looked up by the drawer controller, so it keeps only the root, a ScrollView.
 */
public final class ProfileMembershipsBinding {
    @NonNull
    private final ScrollView rootView;

    private ProfileMembershipsBinding(@NonNull ScrollView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileMembershipsBinding bind(@NonNull View rootView) {
        return new ProfileMembershipsBinding((ScrollView) rootView);
    }
}
