/*
 * Wraps one account-language list row from the account_languages_list_item layout. inflate builds
 * the row, optionally adds it to a parent and hands it to bind, which looks up the name text and
 * the tick image and throws if either is absent. The row's root LinearLayout is stored twice, as
 * rootView and as containerLayout, so both fields refer to the same object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrizo.app.R;
import androidx.viewbinding.ViewBindings;

/**
 * Inflated binding class for a view construct of {@code account_languages_list_item};.
 */
public final class AccountLanguagesItemBinding {
    private final LinearLayout rootView;

    public final TextView nameText;

    public final LinearLayout containerLayout;

    public final ImageView tickImage;

    private AccountLanguagesItemBinding(LinearLayout rootView, TextView nameText, LinearLayout containerLayout, ImageView tickImage) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.containerLayout = containerLayout;
        this.tickImage = tickImage;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The parent only supplies layout parameters here, and the view is added to it separately, so
     * passing attachToParent true with a null parent fails at addView.
     */
    public static AccountLanguagesItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.account_languages_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AccountLanguagesItemBinding bind(View rootView) {
        int id;
        // Each lookup stores its id in id before the null check, so breaking out of this block
        // leaves id naming the first missing view for the error message below.
        missingId: {
            id = R.id.name_text_view;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout, or this cast throws ClassCastException.
            LinearLayout containerLayout = (LinearLayout) rootView;

            id = R.id.tick_image_view;
            ImageView tickImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (tickImage == null) {
                break missingId;
            }

            return new AccountLanguagesItemBinding((LinearLayout) rootView, nameText, containerLayout, tickImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
