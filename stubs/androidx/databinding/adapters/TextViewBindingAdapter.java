// Stand-in for the data binding runtime (androidx.databinding:databinding-adapters), which no registry serves here.
package androidx.databinding.adapters;

import android.widget.TextView;

/** The android:text binding: sets the text only when it differs, so the cursor and selection stay. */
public final class TextViewBindingAdapter {

    private TextViewBindingAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        if (text != null && old != null && text.toString().contentEquals(old)) {
            return;
        }
        view.setText(text);
    }
}
