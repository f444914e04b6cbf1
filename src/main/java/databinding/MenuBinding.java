package databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

/**
 * Binding of the left drawer's menu panel, included in the main drawer layout. Its views are
 * looked up by the drawer controller, so it keeps only the root, a ScrollView.
 */
public final class MenuBinding {
    @NonNull
    private final ScrollView rootView;

    private MenuBinding(@NonNull ScrollView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuBinding bind(@NonNull View rootView) {
        return new MenuBinding((ScrollView) rootView);
    }
}
