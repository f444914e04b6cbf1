// Stand-in for androidx.viewbinding (the view binding runtime), which no registry serves here.
package androidx.viewbinding;

import android.view.View;

/** A generated binding: the root view of the layout it binds. */
public interface ViewBinding {
    View getRoot();
}
