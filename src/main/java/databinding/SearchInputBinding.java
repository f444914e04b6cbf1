/*
 * Gives typed access to a search input row: an EditText for the query between a search icon and a
 * clear icon, inside a LinearLayout. bind checks the three children in order and throws on the
 * first one missing. inflate builds the row and delegates to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrizo.app.R;
import androidx.viewbinding.ViewBindings;

public final class SearchInputBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull

    public final ImageView clearImageView;

    @NonNull

    public final EditText searchEditText;

    @NonNull

    public final ImageView searchImageView;

    /**
     * bind passes the same LinearLayout as both root and rootView. Only root is stored and
     * returned by getRoot.
     */
    private SearchInputBinding(@NonNull LinearLayout root, @NonNull ImageView clearImageView, @NonNull EditText searchEditText, @NonNull ImageView searchImageView, @NonNull LinearLayout rootView) {
        this.root = root;
        this.clearImageView = clearImageView;
        this.searchEditText = searchEditText;
        this.searchImageView = searchImageView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Looks up clear_image_view, search_edit_text and search_image_view in that order. The root is
     * cast only after all three are found, so a missing child is reported before a wrong root
     * type.
     */
    @NonNull
    public static SearchInputBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.clear_image_view;
            ImageView clearImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (clearImageView == null) {
                break missingId;
            }
            id = R.id.search_edit_text;
            EditText searchEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) {
                break missingId;
            }
            id = R.id.search_image_view;
            ImageView searchImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (searchImageView == null) {
                break missingId;
            }
            // A root that is not a LinearLayout throws a ClassCastException here.
            LinearLayout rootView_ = (LinearLayout) rootView;
            return new SearchInputBinding(rootView_, clearImageView, searchEditText, searchImageView, rootView_);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates search_input_view unattached. It adds the root to parent only when attachToParent
     * is true, and a null parent in that case throws at addView.
     */
    @NonNull
    public static SearchInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        @NonNull
        View root = inflater.inflate(R.layout.search_input_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
