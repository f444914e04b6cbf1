// Stand-in for androidx.viewbinding (the view binding runtime), which no registry serves here.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/** Lookups that generated view bindings make. */
public final class ViewBindings {

    private ViewBindings() {
    }

    /**
     * Finds the view with the given id among the children of rootView and their descendants,
     * leaving rootView itself out, so that an included layout's root with the same id is not
     * mistaken for the child.
     */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
